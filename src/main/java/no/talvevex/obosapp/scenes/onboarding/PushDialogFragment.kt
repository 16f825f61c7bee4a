/*
 * Runs the notification opt-in step of onboarding: two full-width buttons let the user accept or
 * decline push, and either path records the choice through PushViewModel and restarts into
 * LauncherActivity as a fresh task. While its view exists the fragment registers itself as the
 * host activity's back blocker, and onDetach clears that registration. In onResume, a pending
 * accept or decline flag is checked against the device's notification setting, and when they agree
 * the same choice is applied after NotificationPermissionDialog's dialog. PushStatusViewModel
 * drives button enablement: Idle leaves both buttons enabled and Done disables both.
 */
package no.talvevex.obosapp.scenes.onboarding

import adapters.ClickHandler
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.base.BaseBindingActivity
import app.bindings.FragmentPushDialogBinding
import app.deeplink.NotificationPermissionDialog
import app.ui.components.ButtonAlign
import app.ui.components.ButtonType
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.launcher.LauncherActivity
import app.base.InjectingBindingFragment
import onboarding.PushFragmentInjector
import onboarding.PushViewModel

class PushDialogFragment : InjectingBindingFragment<FragmentPushDialogBinding>(), BaseBindingActivity.BackBlocker {
    override fun isBlocking(): Boolean = true
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPushDialogBinding = PushDialogInflater
    private val statusViewModel by viewModels<PushStatusViewModel>()
    private val pushViewModel by viewModels<PushViewModel>()
    val helper by lazy { NotificationPermissionDialog(requireContext()) }
    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which the Activity Result API requires; a grant leads to accept and a denial to decline.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                acceptAndContinue()
            } else {
                declineAndContinue()
            }
        }

    override fun inject() {
        (generatedComponent() as PushFragmentInjector).injectPushDialogFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseViewModel = pushViewModel
    }

    override fun onDetach() {
        (activity as? BaseBindingActivity<*>)?.blocker = null
        super.onDetach()
    }

    var acceptPending = false
    var declinePending = false

    override fun onResume() {
        super.onResume()
        // With neither choice pending, resuming does nothing.
        if (!acceptPending && !declinePending) {
            acceptPending = false
            declinePending = false
            return
        }
        // Compare the pending choice with the current notification state
        val notificationsAllowed = helper.areNotificationsEnabled()
        // The choice and the setting agree, so the permission dialog is shown and the same choice
        // is applied from its callback.
        if (acceptPending && notificationsAllowed) {
            helper.showPermissionDialog {
                acceptAndContinue()
            }
        } else if (declinePending && !notificationsAllowed) {
            helper.showPermissionDialog {
                declineAndContinue()
            }
        } else {
            // The choice and the setting disagree, so the outcome follows the actual setting:
            // declinePending with notifications on leads to acceptAndContinue, and acceptPending
            // with them off leads to declineAndContinue.
            if (declinePending) {
                acceptAndContinue()
            } else if (acceptPending) {
                declineAndContinue()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseBindingActivity<*>)?.blocker = this@PushDialogFragment
        binding?.acceptButton?.apply {
            onClick = ClickHandler(this@PushDialogFragment, 1, this)
            text = getString(R.string.push_dialog_button_accept)
            align = ButtonAlign.FULL_WIDTH
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        }
        binding?.declineButton?.apply {
            type = ButtonType.SECONDARY
            onClick = { declineAndContinue() }
            text = getString(R.string.push_dialog_button_decline)
            align = ButtonAlign.FULL_WIDTH
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
        }
        // Reset to Idle before observing so the first emission enables both buttons, even if an
        // earlier view had reached Done.
        statusViewModel.status.value = PushStatusViewModel.Status.Idle
        statusViewModel.status.observe(viewLifecycleOwner) { status ->
            val done = status is PushStatusViewModel.Status.Done
            binding?.acceptButton?.enable = !done
            binding?.declineButton?.enable = !done
        }
    }

    fun acceptAndContinue() {
        binding?.acceptButton?.loading = true
        binding?.declineButton?.enable = false
        pushViewModel.updateSessionStartPush(true)
        // NEW_TASK with CLEAR_TASK removes every activity in the current task, so pressing back in
        // the launcher cannot return to this dialog; requireContext throws if the fragment is no
        // longer attached.
        Intent(requireContext(), LauncherActivity::class.java)
            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
            .let { startActivity(it) }
    }

    fun declineAndContinue() {
        binding?.declineButton?.loading = true
        binding?.acceptButton?.enable = false
        // Records false for the session, the mirror of acceptAndContinue; the decline button calls
        // this directly as its click action.
        pushViewModel.updateSessionStartPush(false)
        Intent(requireContext(), LauncherActivity::class.java)
            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
            .let { startActivity(it) }
    }
}
