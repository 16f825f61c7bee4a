/*
 * Dispatches one-argument callbacks by type code, casting both the argument p1 and the captured
 * params to the types that branch expects. The branches fill the confirm-person screen from state,
 * forward an address-fetch error to a view model's coroutine scope, clear text-field focus,
 * navigate to a benefit, or store a fetched person. Every branch returns Unit. A mismatched type
 * throws ClassCastException when the callback is invoked. Codes other than 0 to 3 all land in the
 * person branch.
 */
package app.callbacks2

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.address.SuggestionViewModel
import app.deeplink.appendColon
import app.navigation.BenefitDirections
import app.ui.components.TextFieldState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.launch
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.Person
import no.talvevex.obosapp.scenes.contentfeed.BenefitFragment
import no.talvevex.obosapp.scenes.zallatra.reportinterest.PersonState
import no.talvevex.obosapp.scenes.zallatra.reportinterest.ZallaTraReportInterestViewModel
import no.talvevex.obosapp.scenes.zallatra.reportinterest.ReportState
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmPersonFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.ReportPreemptionState

class ReportLambda(val type: Int, val params: Any) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (type) {
        0 -> { val state = p1 as ReportPreemptionState
            val fragment = params as PreemptionConfirmPersonFragment
            when (state) {

                is ReportPreemptionState.ConfirmPerson -> {
                    // Every binding access is a safe call, so nothing is written when the view
                    // binding is null.
                    fragment.binding?.confirmPersonHeader?.text = fragment.getString(R.string.interpolate_propertyAddress, state.streetName)
                    fragment.binding?.yourDetails?.text = fragment.getString(R.string.information).appendColon()
                    fragment.binding?.nameInfo?.title = fragment.getString(R.string.name).appendColon()
                    fragment.binding?.nameInfo?.subTitle = state.fullName
                    fragment.binding?.personIdInfo?.title = fragment.getString(R.string.personId).appendColon()
                    fragment.binding?.personIdInfo?.subTitle = state.personId

                    if(state.hasInternalPreemptionRight) {
                        // The role name serves as the format argument and as the text to search
                        // for, so the search looks for the same string that was inserted.
                        val infoText = fragment.getString(R.string.yourForrightProvidedBecause_boldText, fragment.getString(R.string.forretningsforetakerrolle))
                        val boldText = fragment.getString(R.string.forretningsforetakerrolle)
                        // Bold the role name inside the info text; no text when the role name is missing
                        val boldedText = if (infoText.indexOf(boldText) >= 0) {
                            SpannableStringBuilder(infoText).apply {
                                val start = infoText.indexOf(boldText)
                                val end = boldText.length + start
                                setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                // A relative size of 1.0 keeps the bold part the same size as the
                                // rest.
                                setSpan(RelativeSizeSpan(1.0f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        } else {
                            // A null value leaves the text view empty.
                            null
                        }
                        fragment.binding?.forretningsTextView?.text = boldedText
                        fragment.binding?.forretningsInfoRow?.visibility = View.VISIBLE
                    }
                    else {
                        // Without the internal right, the whole info row is removed from the
                        // layout.
                        fragment.binding?.forretningsInfoRow?.visibility = View.GONE
                    }
                }
                else -> { }
            }
            Unit
        }
        1 -> { val e = p1 as Exception
            val viewModel = params as SuggestionViewModel
            // The error is handled in a coroutine in viewModelScope, so it is cancelled if the
            // view model is cleared first.
            viewModel.viewModelScope.launch {
                viewModel.onFetchAddressError(e)
            }
            Unit
        }
        2 -> { val offset = p1 as Offset
            (params as TextFieldState).onFocusChanged(false)
            Unit
        }
        3 -> { val s = p1 as String
            val fragment = params as BenefitFragment
            // The string argument is passed unchanged to the benefit destination.
            fragment.findNavController().navigate(
                BenefitDirections.toBenefit(s)
            )
            Unit
        }
        else -> { val person = p1 as Person
            (params as ZallaTraReportInterestViewModel).run {
                // The person is marked as loaded even when contact details are missing.
                personState.value = PersonState.Success(person)
                // The report becomes Done only when both an email and a personal mobile exist.
                // Otherwise reportState keeps its current value; a person with an email but no
                // mobile, for example, leaves it unchanged.
                if(person.privateCustomer?.email != null && person.privateCustomer?.telephones?.personalMobile != null) {
                    reportState.value = ReportState.Done
                }
            }
            Unit
        }
    }

}
