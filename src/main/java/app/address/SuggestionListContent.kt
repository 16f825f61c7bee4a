/*
 * Renders a successful suggestion lookup as a lazy list, in the order received and without item
 * keys. Each row is wired to AddressSelectHandler kind 0 on the shared AddressTextFieldState.
 */
package app.address

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import app.deeplink.Resource
import no.talvevex.obosapp.api.person.dto.UpdateAddressBody

final class SuggestionListContent : (LazyListScope) -> Unit {
    final val state: Resource.Success<List<UpdateAddressBody>>
    final val textFieldState: AddressTextFieldState

    constructor(state: Resource.Success<List<UpdateAddressBody>>, textFieldState: AddressTextFieldState) {
        this.state = state
        this.textFieldState = textFieldState
    }

    override fun invoke(it: LazyListScope) {
        val suggestions: List<UpdateAddressBody> = this.state.data
        // An empty list adds no rows.
        for (item in suggestions) {
            // One row per suggestion; tapping it selects that address.
            it.item(null, null) {
                // A null readable address shows as an empty row, which can still be tapped to
                // select that address.
                Text(
                    text = item.readableFullAddress.orEmpty(),
                    modifier = Modifier.clickable(onClick = AddressSelectHandler(textFieldState, 0, item))
                )
            }
        }
    }
}
