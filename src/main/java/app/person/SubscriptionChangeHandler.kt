/*
 * Success callback for a subscription change that ignores its ApiResult argument. It launches
 * updateSubscriptionSuccess with the new item on the view model's scope, then logs an analytics
 * event.
 */
package app.person

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.network.ApiResult
import kotlinx.coroutines.launch
import no.talvevex.obosapp.enums.toEventType

class SubscriptionChangeHandler(
    private val viewModel: PersonViewModel,
    private val newSubscription: SubscriptionItem
    ) : (ApiResult) -> Unit {
    override fun invoke(p1: ApiResult) {
        viewModel.viewModelScope.launch {
            viewModel.updateSubscriptionSuccess(newSubscription)
        }
        // The item's subscribed flag picks SUBSCRIPTION_SUBSCRIBE or SUBSCRIPTION_UNSUBSCRIBE;
        // both carry the type converted by toEventType as the title.
        if(newSubscription.subscribed) viewModel.logger.trackEvent(AnalyticsEvent.SUBSCRIPTION_SUBSCRIBE,
            hashMapOf(
                "subscription_title" to newSubscription.type.toEventType(),
            ))
        else viewModel.logger.trackEvent(
                AnalyticsEvent.SUBSCRIPTION_UNSUBSCRIBE,
                hashMapOf("subscription_title" to newSubscription.type.toEventType(),
                ))
    }
}
