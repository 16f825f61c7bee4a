/*
 * Handles the contact form's send action. It first takes focus away from the message field, then
 * checks the topic before the message and shows only the first error it finds. When both checks
 * pass and the topic does not deactivate the form, it logs the send to two analytics sinks. It
 * then passes the topic's CRM key and the message text to the view model.
 */
package app.address

import androidx.compose.runtime.MutableState
import app.analytics.Analytics
import app.analytics.Analytics.AnalyticsEvent
import app.analytics.Analytics.AnalyticsParam
import app.analytics.AnalyticsLogger
import app.analytics.TrackingEvent
import app.ui.components.DropdownDefaults.ValidatedFieldState
import app.ui.components.TextFieldDefaults.TextFieldState
import no.talvevex.obosapp.api.memberService.dto.Topic
import no.talvevex.obosapp.di.ObosMedlemApplication

class ContactFormSubmitAction(
    private val textFieldState: TextFieldState,
    private val dropdownState: ValidatedFieldState,
    private val logger: AnalyticsLogger,
    private val viewModel: ContactMemberServiceViewModel,
    private val selectedTopic: MutableState<Topic?>,
) : () -> Unit {
    override fun invoke() {
        textFieldState.onFocusChanged(false)
        // A missing topic is reported first, and the message is only checked once a topic is
        // chosen.
        if (selectedTopic.value == null) {
            dropdownState.showErrorIfNeeded(true)
        } else if (!textFieldState.isValid) {
            textFieldState.showErrorIfNeeded(true)
        } else {
            val topic = selectedTopic.value
            // If the chosen topic has deactivateForm set, nothing is logged and no inquiry is
            // sent.
            if (topic == null || !topic.deactivateForm) {
                val analytics = ObosMedlemApplication.amplitude
                // Only parameters with a value are sent
                val params = listOf(AnalyticsParam.FormTopic to selectedTopic.value?.topic)
                    .filter { it.second != null }
                    .toMap()
                Analytics.logEvent(analytics, AnalyticsEvent.MemberServiceSendForm, params)
                logger.logEvent(
                    TrackingEvent.CONTACT_MEMBER_SERVICE_SEND,
                    mapOf("topic" to selectedTopic.value!!.topic),
                )
                val crmKey = selectedTopic.value!!.crmKey
                val inquiry = textFieldState.text
                viewModel.sendInquiry(crmKey, inquiry)
            }
        }
    }
}
