/*
 * Stores the arguments of either an icon button call or an address-update call, and replays the
 * chosen call each time it is invoked with a Composer. Each constructor fixes mode and fills the
 * shared fields, whose meaning depends on mode. invoke casts those fields back before making the
 * call.
 */
package app.ui.components

import M0.Y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.address.AddressFormState
import app.address.UpdateAddress
import no.talvevex.obosapp.api.person.dto.UpdateAddressBody

// Restarts either IconActionButton (mode 0) or UpdateAddress (mode 1) when its scope recomposes.
class DeferredAction : Function2<Composer, Int, Unit> {
    /**
     * Sets mode 1. Here target holds the AddressFormState, callback holds the submit lambda, and
     * payload holds the UpdateAddressBody.
     */
    constructor(
        label: String,
        modifier: Modifier,
        enabled: Boolean,
        viewModel: AddressFormState,
        description: String?,
        onSubmit: (UpdateAddressBody) -> Unit,
        body: UpdateAddressBody,
        changed: Int,
        changed1: Int,
    ) {
        this.mode = 1
        this.label = label
        this.modifier = modifier
        this.enabled = enabled
        target = viewModel
        this.description = description
        callback = onSubmit
        payload = body
        this.changed = changed
        this.changed1 = changed1
    }

    private val changed: Int
    private val changed1: Int
    private val modifier: Modifier
    private val mode: Int
    private val label: String
    private val description: String?
    private val enabled: Boolean
    /**
     * These three fields are typed Any? because each mode stores different types in them. The
     * casts in invoke only hold while the constructors pair each field with the matching mode.
     */
    private val target: Any?
    private val callback: Any?
    private val payload: Any?

    override fun invoke(composer: Composer, flags: Int) {
        // Any mode other than 0 takes the address branch. In both branches the flags argument is
        // ignored, and the first stored mask gets its low bit set before going through
        // updateChangedFlags.
        when (mode) {

            0 -> {
                val onClick = this.target as () -> Unit
                IconActionButton(
                    onClick,
                    label,
                    description,
                    modifier,
                    callback as Int?,
                    payload as Y_2?,
                    enabled,
                    composer,
                    updateChangedFlags(changed or 1),
                    changed1
                )
            }

            else -> {
                val onSubmit = this.callback as (UpdateAddressBody) -> Unit
                UpdateAddress(
                    label,
                    modifier,
                    enabled,
                    this.target as AddressFormState,
                    description,
                    onSubmit,
                    payload as UpdateAddressBody,
                    composer,
                    updateChangedFlags(changed or 1),
                    changed1
                )
            }
        }
    }

    /**
     * Sets mode 0. Here target holds the click lambda, callback holds the nullable Int, and
     * payload holds the nullable Y_2.
     */
    constructor(
        onClick: () -> Unit,
        label: String,
        description: String?,
        modifier: Modifier,
        int: Int?,
        y: Y_2?,
        enabled: Boolean,
        changed: Int,
        changed1: Int,
    ) {
        this.mode = 0
        this.target = onClick
        this.label = label
        this.description = description
        this.modifier = modifier
        callback = int
        payload = y
        this.enabled = enabled
        this.changed = changed
        this.changed1 = changed1
    }
}
