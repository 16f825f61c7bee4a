/*
 * Wraps one of two composable calls as a Function2 of Composer and Int, storing the arguments so
 * the call can be made later.
 */
package app.benefit.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.address.PrivateCustomerContent
import app.person.PersonViewModel
import no.talvevex.obosapp.models.Person

class ScreenInvoker(val flags: Int, val kind: Int, val first: Any?, val second: Any?) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, i: Int) {
        // kind 0 calls DiscountCodeList with first as the list and second as its String callback.
        // Any other kind renders PrivateCustomerContent with a PersonViewModel and a Person. Both
        // calls pass flags with bit 1 set, through updateChangedFlags.
        when (kind) {
            0 -> {
                DiscountCodeList(
                    first as List<Nothing>,
                    second as (String) -> Unit,
                    composer,
                    updateChangedFlags(flags or 1)
                )
            }
            else -> {
                PrivateCustomerContent.render(
                    first as PersonViewModel,
                    second as Person,
                    composer,
                    updateChangedFlags(flags or 1)
                )
            }
        }
    }
}
