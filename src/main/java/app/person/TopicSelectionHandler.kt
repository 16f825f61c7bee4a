/*
 * Callback used in two roles by mode. Mode 0 launches updateSubscriptionFailure on a
 * PersonViewModel, with selectedTopic holding the SubscriptionItem. Any other mode takes a
 * DropdownItem and stores the matching Topic in selectedTopic as a MutableState.
 */
package app.person

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.address.ContactMemberServiceViewModel
import app.base.BaseViewModel
import app.deeplink.ResourceUtils
import app.ui.components.DropdownDefaults
import kotlinx.coroutines.launch
import no.talvevex.obosapp.api.memberService.dto.Topic

// Shared callback; mode selects between a failed subscription change and a topic selection.
class TopicSelectionHandler(
    private val viewModel: BaseViewModel,
    private val selectedTopic: Any,
    private val mode: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                val personViewModel = viewModel as PersonViewModel
                val newSubscription = selectedTopic as SubscriptionItem
                personViewModel.viewModelScope.launch {
                    personViewModel.updateSubscriptionFailure(newSubscription)
                }
            }

            else -> {
                val item = p1 as DropdownDefaults.DropdownItem
                // Topic is matched by key equal to the item's id. When the inquiry state has no
                // data or no topics, null is stored; when topics exist but none matches, first
                // throws NoSuchElementException.
                val topic =
                    ResourceUtils.getDataOrNull((viewModel as ContactMemberServiceViewModel).inquiryState.value)?.topics?.first { it.key == item.id }
                @Suppress("UNCHECKED_CAST")
                val topicState = selectedTopic as MutableState<Topic?>
                topicState.value = topic
            }
        }
    }
}
