/*
 * Runs one of eight callback handlers, selected by branch, after casting p1 and target to the
 * types that handler needs. Branch 0 turns each SignupState into one screen action on the login
 * fragment. Branch 2 turns a failed preemption report into a failure state. Branches 3 to 5 pass
 * results or errors to coroutines on the owning view model's scope. Branch 6 ignores p1 and
 * returns a string instead of Unit. Any branch number above 6 reaches the ElteLin error mapping.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import app.callbacks2.PreemptionErrorData
import app.callbacks2.ReportPreemptionError
import app.deeplink.Resource
import app.deeplink.toHttpError
import no.talvevex.obosapp.models.SubscriptionDto
import app.deeplink.AppUtils
import app.lifecycle.ViewModelScopes
import app.person.PersonViewModel
import app.base.ServiceMessagesViewModel
import onboarding.SignupState
import contentfeed.ContentFeedViewModel
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.CancellationException
import no.talvevex.obosapp.enums.ObosHttpError
import no.talvevex.obosapp.models.Preemption
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinState
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinViewModel
import no.talvevex.obosapp.scenes.launcher.LauncherActivity
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsListFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.ReportPreemptionSharedViewModel
import no.talvevex.obosapp.scenes.preemption.reportpreemption.ReportPreemptionState
import retrofit2.HttpException
import kotlinx.coroutines.launch
import app.base.GroupServiceMessages
import no.talvevex.obosapp.views.viewstate.LoadingState
import no.talvevex.obosapp.views.viewstate.MessageAction
import no.talvevex.obosapp.models.StatusMessage

class SwitchCallbackThree(val branch: Int, val target: Any) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (branch) {
            0 -> {
                val it = p1 as SignupState
                val owner = target as BaseLoginFragment
                when (it) {
                    is SignupState.Loading -> {
                        // If the binding or its view-state handler is null, the branch returns
                        // without showing anything.
                        val binding = owner.binding
                        val viewStateHandler = binding?.viewStateHandler ?: return Unit
                        // The loading text is built by formatting one string resource with a
                        // second one, which is lower-cased using the device's default locale.
                        val message = owner.getString(
                            2131951961,
                            owner.getString(2131952701).lowercase(
                                Locale.getDefault(),
                            ),
                        )
                        viewStateHandler.setState(LoadingState(message))
                    }
                    is SignupState.Accepted -> {
                        owner.onSignupAccepted(it)
                    }
                    is SignupState.Pending -> {
                        val binding = owner.binding
                        val viewStateHandler = binding?.viewStateHandler ?: return Unit
                        // Pending shows a message with an action. The action is SwitchSupplierOne
                        // branch 0, which sets the login state back to Loading and runs the login
                        // call again.
                        viewStateHandler.setState(
                            MessageAction(
                                owner.getString(2131951894),
                                owner.getString(2131951945),
                                SwitchSupplierOne(0, owner),
                            ),
                        )
                    }
                    is SignupState.Completed -> {
                        // Combining NEW_TASK with CLEAR_TASK removes the activities already in the
                        // task, so the launcher starts fresh and Back cannot return to this login
                        // screen.
                        owner.startActivity(
                            Intent(
                                owner.requireActivity(),
                                LauncherActivity::class.java,
                            ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK },
                        )
                    }
                    is SignupState.Unknown -> {
                        owner.showUnknown()
                    }
                    is SignupState.Skipped -> {
                        owner.showSkipped()
                    }
                    is SignupState.SignupNeeded -> {
                        owner.onLoginStatusChanged(it)
                    }
                }
                Unit
            }
            1 -> {
                val it = p1 as Preemption
                val owner = target as RegisteredPreemptionsListFragment
                // If the fragment has no listener, the selection is silently dropped.
                owner.listener?.onPreemptionSelected(it)
                Unit
            }
            2 -> {
                val exception = p1 as Exception
                val owner = target as ReportPreemptionSharedViewModel
                // A null CRM case number falls back to the case number's string form. For example,
                // null with caseNumber 42 gives "42".
                val crmCaseNumber = owner.reportPreemption.crmCaseNumber
                    ?: owner.reportPreemption.caseNumber.toString()
                val person = owner.person
                val advisor = owner.reportPreemption.advisor
                val data = PreemptionErrorData(
                    crmCaseNumber,
                    person,
                    advisor,
                    owner.reportPreemption.streetName,
                )
                // UnknownHostException selects one string resource and every other exception
                // selects the other. This only chooses the message; it does not decide whether a
                // failure is shown.
                val errorMessage = if (exception is UnknownHostException) 2131952781 else 2131952780
                val uiState = owner.uiState
                // HTTP 400 is reported with the flag false, and other failures with the flag true.
                // A CancellationException sets no state, so a cancelled report leaves uiState
                // unchanged.
                if (exception is HttpException && exception.code() == 400) {
                    uiState.value = ReportPreemptionState.PreemptionReportFailed(ReportPreemptionError(data, false, errorMessage))
                } else if (exception !is CancellationException) {
                    uiState.value = ReportPreemptionState.PreemptionReportFailed(ReportPreemptionError(data, true, errorMessage))
                }
                Unit
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val result = p1 as List<SubscriptionDto>
                val owner = target as PersonViewModel
                // The subscriptions are processed by FetchSubscriptionsSuccess inside a coroutine
                // on the scope that ViewModelScopes gives for this view model.
                ViewModelScopes.scopeOf(owner).launch(block = PersonViewModel.FetchSubscriptionsSuccess(owner, result))
                Unit
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val statusMessages = p1 as List<StatusMessage>
                val owner = target as ServiceMessagesViewModel
                // The messages are grouped inside the launched coroutine rather than directly in
                // invoke.
                ViewModelScopes.scopeOf(owner).launch { GroupServiceMessages(statusMessages, owner).run() }
                Unit
            }
            5 -> {
                val error = p1 as Exception
                val owner = target as ContentFeedViewModel
                // The error is converted with toHttpError and published as Resource.Error from
                // inside a coroutine.
                ViewModelScopes.scopeOf(owner).launch { owner.uiState.value = Resource.Error(error.toHttpError()) }
                Unit
            }
            6 -> {
                // Here target is a Context, and the resolved string is returned as the result.
                val owner = target as Context
                owner.getString(2131952441)
            }
            else -> {
                val it = p1 as Exception
                val owner = target as ElteLinViewModel
                owner.detailsState.setValue(
                    if (AppUtils.isServerError(it)) {
                        ElteLinState.ElteLinError(ObosHttpError.INTERNALERROR)
                    } else {
                        ElteLinState.ElteLinError(ObosHttpError.NETWORKERROR)
                    },
                )
                Unit
            }
        }
    }
}
