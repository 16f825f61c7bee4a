/*
 * Renders the contact form for member service from the inquiry-information resource. Error and
 * Loading show a retry empty state, Placeholder shows a bare section, and Success shows the form:
 * an optional info box, a topic dropdown with a warning for the chosen topic, a message field and
 * a send button. All state comes in from outside. The message field's focus hides the info boxes,
 * dropdown and send error. The selected topic can switch the form off. The send resource drives
 * the error box and the button's loading spinner. Retry and submit both go back to the same view
 * model.
 */
package app.address

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsLogger
import app.deeplink.Resource
import app.deeplink.errorMessageOf
import app.ui.components.ButtonAlign
import app.ui.components.EmptyState
import app.ui.components.InfoboxStyle
import app.ui.components.InfoboxStyled
import app.ui.components.InfoboxWithDescription
import app.ui.components.LabeledButton
import app.ui.components.DropdownField
import app.ui.components.LabeledSection
import app.ui.components.TextField
import app.ui.components.TextFieldState
import app.ui.components.ValidatedFieldState
import no.talvevex.obosapp.api.memberService.dto.MemberServiceInquiryInformation
import no.talvevex.obosapp.api.memberService.dto.Topic
import no.talvevex.obosapp.R
import no.talvevex.obosapp.api.memberService.dto.toDropdownItems

/**
 * Keeps no state of its own: the focus, the selection and both resources are passed in, and the
 * two Resource values are plain values read at each composition.
 */
class ContactMemberServiceContent(
    private val inquiryState: Resource<MemberServiceInquiryInformation>,
    private val viewModel: ContactMemberServiceViewModel,
    private val formState: TextFieldState,
    private val topicState: ValidatedFieldState,
    private val memberServiceState: Resource<Unit?>,
    private val selectedTopic: MutableState<Topic?>,
    private val sendCallback: AnalyticsLogger,
) {
    /**
     * Branches on the resource passed in. Error and Loading share one branch, so the screen's
     * first state, Loading, already shows the retry view until a fetch moves it to Placeholder.
     */
    @Composable
    fun AnimatedContentScope.invoke(it: Resource<MemberServiceInquiryInformation>) {
        when (it) {
            is Resource.Error, Resource.Loading -> {
                // Retry passes forceRefresh = true, so a fetch runs even when the state already
                // holds data.
                EmptyState(
                    message = inquiryState.errorMessageOf(),
                    onAction = {
                        viewModel.fetchMemberServiceInquiry(forceRefresh = true)
                    }
                )
            }

            is Resource.Placeholder -> {
                LabeledSection()
            }

            is Resource.Success -> {
                val information = it.data
                // Keyed on Unit, the pointerInput block starts once and is not restarted when the
                // form recomposes.
                Column(Modifier
                    .pointerInput(Unit) {
                        ContactFormCollectCoroutine(formState, topicState)
                    }
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        if (information.contactMemberServiceInfo != null) {
                            // Info boxes are hidden while the message field is focused
                            if (!formState.isFocused) {
                                InfoboxStyled(
                                    modifier = Modifier.fillMaxWidth(),
                                    content = {
                                        with(ContactInfoboxContent(it)) { invoke() }
                                    }
                                )
                            }
                        }
                        Column(
                            verticalArrangement = Arrangement.spacedBy(32.dp)
                        ) {
                            if (!formState.isFocused) {
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    DropdownField(
                                        label = stringResource(R.string.topic),
                                        modifier = Modifier.fillMaxWidth(),
                                        items = information.topics.toDropdownItems(),
                                        state = topicState
                                    )
                                    // Appears only when a topic is selected and that topic has
                                    // additionalInfo. It sits inside the not-focused block, so it
                                    // hides together with the dropdown.
                                    selectedTopic.value?.let { topic ->
                                        topic.additionalInfo?.let { additionalInfo ->
                                            InfoboxStyled(
                                                modifier = Modifier.fillMaxWidth(),
                                                type = InfoboxStyle.Warn,
                                                content = {
                                                    with(PortableTextInfoboxContent(additionalInfo)) { invoke() }
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                            val topic = selectedTopic.value
                            // A topic with deactivateForm removes the message field. When no topic
                            // is chosen yet, the field is shown.
                            if (topic == null || !topic.deactivateForm) {
                                // A fixed 188 dp multiline field. Any IME action, not just Done,
                                // calls onFocusChanged(false) on the field state.
                                TextField(
                                    modifier = Modifier
                                        .height(188.dp)
                                        .fillMaxWidth(),
                                    state = formState,
                                    label = stringResource(R.string.your_message),
                                    singleLine = false,
                                    isError = false,
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Text,
                                        imeAction = ImeAction.Done
                                    ),
                                    keyboardActions = KeyboardActions(onAny = { formState.onFocusChanged(false) }),
                                )
                            }
                        }
                    }
                    // Takes the leftover height of the outer column, so the error box and button
                    // come after the free space.
                    Spacer(modifier = Modifier.weight(1f))
                    // Only an Error send state shows this box, and only while the field is
                    // unfocused. Loading, Placeholder and Success show nothing here.
                    if (memberServiceState is Resource.Error && !formState.isFocused) {
                        InfoboxWithDescription(
                            iconRes = 0,
                            title = stringResource(R.string.send_inquiry_error_title),
                            description = stringResource(R.string.send_inquiry_error_description)
                        )
                    }
                    val topic = selectedTopic.value
                    // Disabled under the same deactivateForm test that hides the message field.
                    // Shows loading while the send state is Placeholder, which sendInquiry sets
                    // before its request starts.
                    LabeledButton(
                        text = stringResource(R.string.send_message),
                        modifier = Modifier.padding(vertical = 16.dp),
                        onClick = ContactFormSubmitAction(
                            textFieldState = formState,
                            dropdownState = topicState,
                            logger = sendCallback,
                            viewModel = viewModel,
                            selectedTopic = selectedTopic,
                        ),
                        align = ButtonAlign.FULL_WIDTH,
                        enabled = !(topic != null && topic.deactivateForm),
                        loading = memberServiceState is Resource.Placeholder
                    )
                }
            }
        }
    }
}
