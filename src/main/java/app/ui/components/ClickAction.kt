package app.ui.components

import app.person.PersonViewModel
import app.person.SubscriptionItem
import app.priceinfo.PriceModelInfoAdapter

/**
 * type picks the branch: 0 expects a ValidatedFieldState and a DropdownItem, 1 a PersonViewModel and a
 * SubscriptionItem, anything else a PartOwnershipHolder and a PriceModelInfoAdapter.
 */
internal class ClickAction(
    private val target: Any,
    val type: Int,
    private val param: Any
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                val item = param as DropdownDefaults.DropdownItem
                (target as DropdownDefaults.ValidatedFieldState).let { state ->
                    state.selectedItemState = item
                    state.onValueChange.invoke(item)
                    state.onUpdate(item.value)
                    state.expandedState = false
                }
            }
            // Sends a copy of the subscription with subscribed flipped.
            1 -> (target as PersonViewModel).updateSubscription((param as SubscriptionItem).copy(subscribed = !param.subscribed))
            else -> (target as PriceModelInfoAdapter.PartOwnershipHolder).callbacks?.let {
                val url = (param as PriceModelInfoAdapter)
                    .remoteConfig
                    .getString("url_onh_info_deleie")
                it.onTextSubmitted(url)
            }
        }
    }
}
