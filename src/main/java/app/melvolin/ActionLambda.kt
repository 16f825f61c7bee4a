package app.melvolin

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import no.talvevex.obosapp.models.Person
import androidx.compose.ui.platform.UriHandler
import androidx.compose.runtime.MutableState

// Click handler shared by several screens; `type` selects which action runs.
class ActionLambda : Function0<Unit> {
    /**
     * Set once in the constructor and read only by invoke(): 0 runs invokeMelvolinStart, 1 runs
     * invokeAddressEdit, any other value runs invokeOpenUrl.
     */
    val type: Int
    /**
     * The captures are untyped, so the order passed in must match the casts in the chosen branch.
     * A mismatch throws ClassCastException only when clicked.
     */
    val capture1: Any
    val capture2: Any
    val capture3: Any

    constructor(field1: Any, field2: Any, field3: Any, variant: Int) {
        this.type = variant
        this.capture1 = field1
        this.capture2 = field2
        this.capture3 = field3
    }

    override fun invoke(): Unit {
        when (type) {
            0 -> invokeMelvolinStart()
            1 -> invokeAddressEdit()
            else -> invokeOpenUrl()
        }
    }

    // Logs MELVOLIN_START, then opens the url and ignores failures (capture1 = logger, capture2 = uriHandler, capture3 = url)
    private fun invokeMelvolinStart(): Unit {
        // The casts run on every click, not at construction.
        val logger = capture1 as AnalyticsLogger
        val melvolinUriHandler = capture2 as UriHandler
        val melvolinUrl = capture3 as String
        // The event is logged before the url is opened, so it is recorded even when opening fails.
        logger.logEvent(AnalyticsEvent.MELVOLIN_START, null)
        // Any exception from openUri is swallowed, so a url nothing can open leaves the click
        // without effect.
        runCatching {
            melvolinUriHandler.openUri(melvolinUrl)
        }
    }

    // Opens the url and ignores failures (capture1 = column scope, capture2 = uriHandler, capture3 = url)
    private fun invokeOpenUrl(): Unit {
        // capture1 is not read in this branch.
        val uriHandler = capture2 as UriHandler
        val url = capture3 as String
        runCatching {
            uriHandler.openUri(url)
        }
    }

    // Shows the address sheet that fits what the person may edit (person = capture1, show visiting sheet flag = capture2, show info sheet flag = capture3)
    private fun invokeAddressEdit(): Unit {
        val ins = capture1 as Person
        val showVisitingAddressBottomSheet = capture2 as MutableState<Boolean>
        val showCanNotEditAddressInfoBottomSheet = capture3 as MutableState<Boolean>
        // When the residential address is editable but the other addresses are not, neither sheet
        // is shown.
        if (ins.residentialAddressEditable && ins.addressesEditable) {
            showVisitingAddressBottomSheet.value = true
        } else {
            if (!ins.residentialAddressEditable) {
                showCanNotEditAddressInfoBottomSheet.value = true
            }
        }
    }

}
