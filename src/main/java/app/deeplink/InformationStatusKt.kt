/*
 * Turns InformationStatus values into success and failure infoboxes and maps exceptions to failure
 * statuses. failureFrom classifies an exception into a FailureReason, failureStatusText picks the
 * title and description strings for that reason, and FailureStatus and SuccessStatus draw a box
 * only when given the matching status subtype, drawing nothing otherwise.
 */
package app.deeplink

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.InfoboxStyle
import app.ui.components.InfoboxWithDescription
import app.ui.components.InfoboxWithLink
import no.talvevex.obosapp.R as Res
import retrofit2.HttpException
import java.net.UnknownHostException

@Composable
internal fun FailureStatus(
    updateInformationStatus: InformationStatus,
    modifier: Modifier = Modifier
) {
    // Any other status draws nothing, so this can be placed in the layout whatever the current
    // status is.
    if (updateInformationStatus is InformationStatus.Failure) {
        val texts = updateInformationStatus.failureStatusText()
        InfoboxWithLink(
            modifier = modifier.fillMaxWidth(),
            title = texts?.title,
            description = texts?.description ?: stringResource(Res.string.web_link_contact_member_service_description),
        )
    }
}

@Composable
internal fun SuccessStatus(
    updateInformationStatus: InformationStatus,
    modifier: Modifier = Modifier
) {
    // The when below matches on an InformationType, so UpdateEmail, UpdatePhone and every
    // AddressChange or InformationSource value reach the else branch and return before an
    // InfoboxText is built.
    if (updateInformationStatus is InformationStatus.Success) {
        // CONFIRMED is the only case with a title, and every other SuccessType shows a
        // description alone. Other successes show no box here.
        val texts = when (updateInformationStatus.status) {
            SuccessType.CONFIRMED -> {
                InfoboxText(
                    title = stringResource(Res.string.information_status_success_confirmed_title),
                    description = stringResource(Res.string.information_status_success_confirmed_description)
                )
            }

            SuccessType.CONFIRMING -> {
                InfoboxText(
                    title = null,
                    description = stringResource(Res.string.information_status_success_confirming_description)
                )
            }

            SuccessType.MANUAL_REVIEW -> {
                InfoboxText(
                    title = null,
                    description = stringResource(Res.string.information_status_success_pending_manual_review_description)
                )
            }

            SuccessType.PENDING_ACTIVATION -> {
                InfoboxText(
                    title = null,
                    description = stringResource(Res.string.information_status_success_pending_activation_description)
                )
            }

            SuccessType.OAUTH_SUCCESS -> {
                InfoboxText(
                    title = null,
                    description = stringResource(Res.string.service_center_linking_popup_success)
                )
            }

            SuccessType.OAUTH_FAILED -> {
                InfoboxText(
                    title = null,
                    description = stringResource(Res.string.service_center_linking_popup_failure)
                )
            }

            else -> return
        }

        InfoboxWithDescription(
            modifier = modifier.fillMaxWidth(),
            style = InfoboxStyle.Success,
            title = texts.title,
            description = texts.description
        )
    }
}

@Composable
internal fun InformationStatus.failureStatusText(): InfoboxText? {
    // Returns null for every status that isn't a Failure; for a Failure the inner when covers
    // every FailureReason, so each reason gets both a title and a description.
    return when (this) {
        is InformationStatus.Failure -> when (this.status) {
            FailureReason.NoInternet -> {
                InfoboxText(
                    title = stringResource(Res.string.information_status_failure_no_internet_title),
                    description = stringResource(Res.string.information_status_failure_no_internet_description)
                )
            }

            // GenericRetry reuses the contact-member-service description string, while
            // GenericContactMemberService uses the customer-help one; both share the generic retry
            // title.
            FailureReason.GenericRetry -> {
                InfoboxText(
                    title = stringResource(Res.string.information_status_failure_generic_retry_title),
                    description = stringResource(Res.string.web_link_contact_member_service_description)
                )
            }

            FailureReason.GenericContactMemberService -> {
                InfoboxText(
                    title = stringResource(Res.string.information_status_failure_generic_retry_title),
                    description = stringResource(Res.string.information_status_failure_contact_customer_help_description)
                )
            }
        }

        else -> null
    }
}

/**
 * An HttpException with code 400 becomes GenericContactMemberService and any other HTTP code
 * GenericRetry; an UnknownHostException, raised when a host name can't be resolved, becomes
 * NoInternet; every other exception becomes GenericRetry. Example: HTTP 404 gives GenericRetry,
 * HTTP 400 gives GenericContactMemberService.
 */
internal fun Exception.failureFrom(): InformationStatus.Failure {
    return InformationStatus.Failure(
        (this as? HttpException)?.let {
            when (it.code()) {
                400 -> FailureReason.GenericContactMemberService
                500 -> FailureReason.GenericRetry
                else -> FailureReason.GenericRetry
            }
        } ?: (this as? UnknownHostException)?.let { FailureReason.NoInternet }
        ?: FailureReason.GenericRetry
    )
}
