/*
 * Applies LiveData state emissions to one of two preemption screens, chosen by the constructor
 * position. Position 0 maps the refreshed and loading states onto the cached active and inactive
 * list pages. Any other position drives the confirm-before-report screen. The report flow moves
 * through the confirm, submitting, sent and failed states, and each one reconfigures visibility,
 * text and click listeners on the fragment's bindings. Submitting loops a loading animation and
 * launches a delay job stored on the fragment. Sent narrows that same animation so it finishes at
 * frame 265, and an end listener then runs.
 */
package app.observers

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import app.base.BaseBindingFragment
import app.callbacks2.AnimatorEndListener
import kotlin.jvm.internal.Ref
import app.callbacks2.ConfirmReportClickListener
import app.callbacks2.EmailClickListener
import app.callbacks2.FragmentSupplier
import app.callbacks2.PreemptionDelayCoroutine
import app.callbacks2.ReportClickListener
import app.callbacks2.ScreenResultCallback
import app.callbacks2.StartAnimationAction
import app.callbacks2.ViewStateClickListener
import app.deeplink.AppUtils
import app.ui.listeners2.CheckboxLinkSpan

import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsListFragment
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsFragment
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsState
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmBeforeReportFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.ReportPreemptionState

class PreemptionStateObserver(
    val binding: BaseBindingFragment<*>,
    val position: Int
) : Observer<Any?> {
    /**
     * The position must be paired with the matching fragment and state types, otherwise the casts
     * throw ClassCastException.
     */
    override fun onChanged(result: Any?) = when (position) {
        0 -> observeRegisteredPreemptionsState(result as RegisteredPreemptionsState, binding as RegisteredPreemptionsFragment)
        else -> observeReportPreemptionState(result as ReportPreemptionState, binding as PreemptionConfirmBeforeReportFragment)
    }

    private fun observeRegisteredPreemptionsState(
        registeredPreemptionsState: RegisteredPreemptionsState,
        fragment: RegisteredPreemptionsFragment
    ) {
        // viewCache holds the pager's list pages keyed by position. Page 0 receives the active
        // preemptions and page 1 the inactive ones.
        val child = fragment.viewCache
        when (registeredPreemptionsState) {
            is RegisteredPreemptionsState.Refreshed -> {
                (child.get(0) as RegisteredPreemptionsListFragment?)?.apply {
                    // This field is stored even when the adapter is null; in that case nothing
                    // else on the page changes.
                    preemptions = registeredPreemptionsState.activePreemptions
                    adapter?.let {
                        // The whole item list is replaced, so the adapter is told that all of its
                        // data changed.
                        it.items = buildItems(registeredPreemptionsState.activePreemptions)
                        it.notifyDataSetChanged()
                    }
                    adapter?.notifyDataSetChanged()
                    // This ends the pull-to-refresh spinner that PreemptionActionObserver switched
                    // on before the fetch.
                    binding?.swipeRefreshLayout?.isRefreshing = false
                }

                (child.get(1) as RegisteredPreemptionsListFragment?)?.apply {
                    preemptions = registeredPreemptionsState.inactivePreemptions
                    adapter?.let {
                        it.items = buildItems(registeredPreemptionsState.inactivePreemptions)
                        it.notifyDataSetChanged()
                    }
                    adapter?.notifyDataSetChanged()
                    binding?.swipeRefreshLayout?.isRefreshing = false
                }
            }
            is RegisteredPreemptionsState.Loading -> {
                fragment.showSnackbar(fragment.view, fragment.getString(R.string.loading), Snackbar.LENGTH_SHORT, true)
                // Only the visible page is touched, and it is found the same way the action
                // observer finds it.
                val currentPosition = fragment.binding?.viewPager?.currentItem
                (child.get(currentPosition) as RegisteredPreemptionsListFragment?)?.binding?.swipeRefreshLayout?.isRefreshing = false
            }
        }
    }

    private fun observeReportPreemptionState(
        reportPreemptionState: ReportPreemptionState,
        fragment: PreemptionConfirmBeforeReportFragment,
    ) {
        // Report states other than these four are ignored here.
        when (reportPreemptionState) {
            is ReportPreemptionState.ConfirmReport -> confirmReport(reportPreemptionState, fragment)
            is ReportPreemptionState.SubmittingReport -> submittingReport(reportPreemptionState, fragment)
            is ReportPreemptionState.PreemptionReportSent -> preemptionReportSent(reportPreemptionState, fragment)
            is ReportPreemptionState.PreemptionReportFailed -> preemptionReportFailed(reportPreemptionState, fragment)
            else -> Unit
        }
    }

    private fun confirmReport(
        reportPreemptionState: ReportPreemptionState.ConfirmReport,
        fragment: PreemptionConfirmBeforeReportFragment,
    ) {
        // The internal-right box is shown only when the person has an internal preemption right;
        // otherwise it is removed from layout.
        if (reportPreemptionState.hasInternalPreemptionRight) {
            fragment.binding?.descriptionText?.let { view ->
                val description = fragment.getString(R.string.confirm_preemption_description, fragment.getString(R.string.employees_highlight))
                val employeesText = fragment.getString(R.string.employees_highlight)
                // The highlight is inserted into the formatted description and then found again,
                // so that only that substring is styled. For example, if it starts at index 10 and
                // is 8 characters long, the spans cover indices 10 to 18, end exclusive.
                val startPos = description.indexOf(employeesText)
                val styledDescriptionString = if (startPos >= 0) {
                    SpannableStringBuilder(description).apply {
                        val endPos = startPos + employeesText.length
                        setSpan(StyleSpan(Typeface.BOLD), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(RelativeSizeSpan(1f), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } else null
                // When the highlight is not found, startPos is -1 and the same formatted text is
                // set without styling.
                view.text = styledDescriptionString ?: fragment.getString(R.string.confirm_preemption_description, fragment.getString(R.string.employees_highlight))
            }
            // clipToOutline makes the container's children clip to the container's outline.
            fragment.binding?.internalRightContainer?.clipToOutline = true
            fragment.binding?.internalRightContainer?.visibility = View.VISIBLE
        } else {
            fragment.binding?.internalRightContainer?.visibility = View.GONE
        }
        fragment.binding?.streetNameText?.text =
            fragment.getString(R.string.preemption_confirm_street_name, reportPreemptionState.streetName)
        // The label and the case number are joined with a single space.
        fragment.binding?.crmCaseNumberText?.text =
            "${fragment.getString(R.string.preemption_confirm_crm_case_number)} ${reportPreemptionState.crmCaseNumber}"

        // Inside apply, fullName, id and privateCustomer are read from the person.
        reportPreemptionState.person.apply {
            fragment.binding?.personNameTitle?.subTitle = (fullName)
            fragment.binding?.personIdTitle?.subTitle = (id)
            // The phone number is formatted only when the whole chain is non-null; otherwise the
            // subtitle becomes null.
            fragment.binding?.phoneTitle?.subTitle = (
                privateCustomer?.telephones?.personalMobile?.phoneNumber?.let { AppUtils.formatPhoneNumber(it) }
            )
            fragment.binding?.emailTitle?.subTitle = (
                privateCustomer?.email?.emailAddress
            )
        }
        // The terms-link text is inserted here so that it can be found again below and made
        // clickable.
        fragment.binding?.confirmCheckbox?.text = (fragment.getString(R.string.preemption_confirm_before_report_terms, fragment.getString(R.string.preemption_confirm_before_terms_link)))

        // With no funding evidence the empty-state container is shown. Otherwise each evidence
        // becomes its own row; for example, readableName "Savings" is shown as "- Savings".
        if (reportPreemptionState.fundingEvidences.isEmpty()) {
            fragment.binding?.fundingEvidencesTitle?.subTitle = (fragment.getString(R.string.preemption_confirm_before_no_funding))
            fragment.binding?.fundingContainer?.clipToOutline = true
            fragment.binding?.fundingContainer?.visibility = View.VISIBLE
            fragment.binding?.fundingEmptyText?.text = fragment.getString(R.string.preemption_confirm_before_funding_empty)
        } else {
            fragment.binding?.fundingContainer?.visibility = View.GONE
            reportPreemptionState.fundingEvidences.map {
                "- ${it.readableName}"
            }.forEach {
                // Inflating with a null parent returns the item's root TextView itself, and
                // addView then gives it the list's default layout params.
                val fundingText = LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.funding_list_item, null) as TextView
                fundingText.text = it
                fragment.binding?.fundingList?.addView(fundingText)
            }
        }

        fragment.binding?.confirmCheckbox?.apply {
            // Each event creates a new callback object, built with selector 0 and the fragment.
            checkedChangeListener = { ScreenResultCallback(0, fragment).invoke(it) }
            val preemptionTermsLinkString = fragment.getString(R.string.preemption_confirm_before_terms_link)
            clickListener = { FragmentSupplier(0, fragment).invoke() }

            // text is the checkbox text assigned above, including the link phrase.
            val spannableString = SpannableString(text)

            // Turns the terms link part of the checkbox text into a clickable span
            val startIndex = text.indexOf(preemptionTermsLinkString)
            // If the link phrase is absent, the checkbox keeps plain text and no movement method
            // is installed.
            if (startIndex != -1) {
                val endIndex = startIndex + preemptionTermsLinkString.length
                val clickableSpan = CheckboxLinkSpan(this)
                spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Inside apply, binding resolves against the checkbox receiver before this
                // observer's own binding property.
                binding.textview.apply {
                    // LinkMovementMethod is what lets the clickable span receive taps, and a
                    // transparent highlight hides the press colour.
                    movementMethod = LinkMovementMethod.getInstance()
                    highlightColor = Color.TRANSPARENT
                }
                text = spannableString
            }
        }

        // The submit button is bound each time a ConfirmReport state arrives.
        fragment.reportLayout?.submitButton?.setOnClickListener(ReportClickListener(0, fragment))
    }


    private fun preemptionReportFailed(
        reportPreemptionState: ReportPreemptionState.PreemptionReportFailed,
        fragment: PreemptionConfirmBeforeReportFragment,
    ) {
        fragment.reportLayout?.submitButton?.visibility = View.VISIBLE
        // The submit button is made visible before hideButtons runs.
        fragment.hideButtons()

        val error = reportPreemptionState.error


        fragment.contentBinding?.errorContainer?.visibility = View.VISIBLE
        // The message text comes from the string resource id that the error carries.
        fragment.contentBinding?.errorMessage?.text = fragment.getString(error.errorMessageRes)
        fragment.contentBinding?.contactButton?.setOnClickListener(
            EmailClickListener(fragment, 0, error)
        )

        // Retry is offered only for retryable errors; otherwise the button is removed from layout.
        if (error.isRetryable) {
            fragment.contentBinding?.retryButton?.setOnClickListener(
                ConfirmReportClickListener(fragment)
            )
            fragment.contentBinding?.retryButton?.visibility = View.VISIBLE
        } else {
            fragment.contentBinding?.retryButton?.visibility = View.GONE
        }

        fragment.contentBinding?.closeButton?.setOnClickListener(
            ViewStateClickListener(fragment, 0)
        )
        // Back is disabled while the error is shown, which reverses the true value set while
        // submitting.
        fragment.isBackEnabled = false
    }

    private fun preemptionReportSent(
        reportPreemptionState: ReportPreemptionState.PreemptionReportSent,
        fragment: PreemptionConfirmBeforeReportFragment,
    ) {
        fragment.hideButtons()

        // frame falls back to 0 when there is no animation view. For example, a current frame of
        // 100 gives a minFrame of 165, so the final pass plays frames 165 to 265.
        val frame = fragment.reportLayout?.loadingAnimation?.frame ?: 0
        // 265 is the upper frame bound used for the loading animation
        val minFrame = 265 - frame
        // A mutable boolean box is handed to StartAnimationAction so that a flag can be changed
        // from inside the listener callback.
        val ref = Ref.BooleanRef()

        fragment.reportLayout?.loadingAnimation?.let { view ->
            view.playAnimation()
            view.setMinAndMaxFrame(minFrame, 265)
            // A repeat count of 0 plays the range once so that the end callback fires, whereas the
            // submitting state loops with -1.
            view.repeatCount = 0
            val listener = AnimatorEndListener(StartAnimationAction(ref, view, view, fragment))
            view.addAnimatorListener(listener)
        }
    }

    private fun submittingReport(
        reportPreemptionState: ReportPreemptionState.SubmittingReport,
        fragment: PreemptionConfirmBeforeReportFragment,
    ) {
        // The full range from 0 to 265 loops indefinitely while the report is being submitted.
        fragment.reportLayout?.loadingAnimation?.apply {
            playAnimation()
            setMinAndMaxFrame(0, 265)
            repeatCount = -1
        }
        fragment.reportLayout?.loadingContainer?.visibility = View.VISIBLE
        // The loading container replaces the content layout for as long as the submission runs.
        fragment.binding?.contentLayout?.visibility = View.GONE
        fragment.isBackEnabled = true
        fragment.reportLayout?.submitButton?.visibility = View.VISIBLE

        // The coroutine runs in GlobalScope, which is not tied to the fragment's lifecycle. The
        // fragment keeps the returned Job as its handle to that coroutine.
        fragment.job = GlobalScope.launch { PreemptionDelayCoroutine(fragment).invoke() }

    }
}
