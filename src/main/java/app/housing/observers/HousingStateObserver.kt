/*
 * Renders LiveData values onto one of two fragments, chosen by the kind given at construction. For
 * kind 0 the value is read as a BrideDexResult and drawn on a BrideDexFragment: failures show a
 * message with a retry action, loading shows a spinner message, and success fills the ads adapter
 * and hides the message. For any other kind the value is read as a PersonState and fills the
 * report interest screen with the person's contact details and button handlers. The owner, kind
 * and observed LiveData must match, because the casts fail otherwise. Every binding access is
 * null-safe, so updates that arrive while the fragment has no binding change nothing on screen.
 */
package app.housing.observers

import android.view.View
import androidx.lifecycle.Observer
import app.base.BaseBindingFragment
import databinding.FragmentHousingSearchBinding
import androidx.navigation.fragment.findNavController
import app.bindings.ReportInterestBinding
import app.callbacks.SwitchSupplierOne
import app.bridedex.FragmentActionHandler
import app.deeplink.AppUtils
import no.talvevex.obosapp.views.viewstate.LoadingState
import no.talvevex.obosapp.views.viewstate.MessageAction
import no.talvevex.obosapp.views.viewstate.MessageHidden
import app.ui.actions.FragmentClickListener
import app.ui.listeners.FragmentActionInvoker
import java.util.Locale
import no.talvevex.obosapp.R
import no.talvevex.obosapp.enums.ObosHttpError
import no.talvevex.obosapp.scenes.zallatra.reportinterest.ZallaTraReportInterestFragment
import no.talvevex.obosapp.scenes.zallatra.reportinterest.PersonState
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexFragment
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexResult

class HousingStateObserver(
    val owner: BaseBindingFragment<*>,
    val kind: Int
) : Observer<Any?> {

    // kind 0 serves the housing search screen, any other value the report interest screen.
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // This is an unchecked cast, so a null value or a value of another type throws
                // ClassCastException. The same applies to the owner cast on the next line.
                val state = value as BrideDexResult
                val frag = owner as BrideDexFragment
                when (state) {
                    is BrideDexResult.Failure -> {
                        // This when is an expression with no else branch, so it must cover every
                        // ObosHttpError value. Adding a new error value means adding a branch
                        // here.
                        val message = when (state.error) {
                            ObosHttpError.NETWORKERROR  -> frag.getString(R.string.dialog_message_networkerror)
                            // Each error maps to its own string resource, and the text is resolved
                            // at the time it is shown.
                            ObosHttpError.INTERNALERROR -> frag.getString(R.string.error_message_500)
                        }
                        (frag.binding as FragmentHousingSearchBinding?)?.viewStateHandler
                            ?.setState(
                                MessageAction(
                                    title        = message,
                                    actionText   = frag.getString(R.string.string_try_again),
                                    actionView   = SwitchSupplierOne(1, frag)
                                )
                            )
                    }

                    is BrideDexResult.Loading -> {
                        (frag.binding as FragmentHousingSearchBinding?)?.viewStateHandler?.setState(
                            LoadingState(
                                message = frag.getString(
                                    R.string.log_in_loading_title,
                                    frag.getString(R.string.preemption).lowercase(Locale.getDefault())
                                )
                            )
                        )
                    }

                    is BrideDexResult.Success -> {
                        // The whole item list is swapped and the adapter is told to redraw
                        // everything. An empty housingAds list therefore clears the list instead
                        // of keeping the old rows.
                        frag.housingAdsListAdapter.also {
                            it.items = state.housingAds
                            it.notifyDataSetChanged()
                        }
                        (frag.binding as FragmentHousingSearchBinding?)?.contentView?.visibility = View.VISIBLE
                        (frag.binding as FragmentHousingSearchBinding?)?.viewStateHandler?.setState(MessageHidden)
                    }
                }
            }

            else -> {
                // Every branch other than 0 expects this pairing. If a PersonState arrives with an
                // owner of another fragment type, this line throws.
                val state = value as PersonState
                val frag = owner as ZallaTraReportInterestFragment
                val binding = frag.binding as ReportInterestBinding?
                when (state) {
                    is PersonState.Loading -> binding?.viewStateHandler?.setState(
                        LoadingState(frag.getString(R.string.Loading))
                    )

                    is PersonState.Empty -> binding?.viewStateHandler?.setState(
                        MessageAction(
                            title = frag.getString(R.string.message_information_missing),
                            actionText = frag.getString(R.string.string_try_again),
                            actionView = { FragmentActionHandler(5, frag).invoke(null) }
                        )
                    )

                    is PersonState.Success -> {
                        // These handlers are set again on each Success. setOnClickListener
                        // replaces the earlier listener, so repeated emissions do not stack click
                        // handlers.
                        binding?.closeButton?.setOnClickListener { frag.findNavController().navigateUp() }
                        binding?.sendButton?.onClick = { FragmentActionInvoker(9, frag).invoke() }
                        // The subtitle is only written when the navigation argument has a title.
                        // Without one, the view keeps whatever text it already had.
                        frag.navArgs.title?.let { project ->
                            binding?.subtitleText?.text = frag
                                .getString(R.string.report_interest_subtitle, project)
                        }
                        // The title is a fixed string, while the subtitle above depends on the
                        // project name.
                        binding?.titleText?.text = frag.getString(R.string.report_interest_title)
                        val p = state.person
                        // The email falls back to "-" when the customer, the email or the address
                        // is null.
                        binding?.emailView
                            ?.subTitle = p.privateCustomer?.email?.emailAddress ?: "-"
                        // The phone number is formatted only when the whole chain down to
                        // phoneNumber is non-null. For example, a customer with no telephones
                        // shows "-".
                        binding?.phoneView
                            ?.subTitle =
                                p.privateCustomer?.telephones?.personalMobile
                                    ?.phoneNumber
                                    ?.let { AppUtils.formatPhoneNumber(it) }
                                ?: "-"
                        // The message overlay is hidden only after all fields are filled, so the
                        // content appears complete.
                        binding?.viewStateHandler?.setState(MessageHidden)
                        binding?.cancelButton?.setOnClickListener(FragmentClickListener(frag, 3))
                    }
                }
            }
        }
    }
}
