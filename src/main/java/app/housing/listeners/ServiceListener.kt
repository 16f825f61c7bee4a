package app.housing.listeners

import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsLogger

/**
 * The member-service form button: it opens the form sheet, whose screen view is tracked by the
 * form itself.
 */
class ServiceListener(
    private val logger: AnalyticsLogger,
    private val showContactMemberServiceForm: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showContactMemberServiceForm.value = true
    }
}
