/*
 * Gives toolbar-bearing fragments the view-model wiring of BaseBindingFragment without a view
 * binding: subclasses create their own view, and onViewCreated attaches error, loading and
 * review-info observers to the optional baseViewModel, sets up the toolbar with the navigation
 * controller and fetches service messages. Errors are handled inline here rather than through
 * ApiStatusObserver.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import android.app.AlertDialog
import android.content.Intent
import app.deeplink.AppUtils
import app.account.ActionState
import no.talvevex.obosapp.scenes.appoutdated.ForceUpdateActivity
import app.data.ReviewManager
import app.model.LoadState
import javax.inject.Inject
import no.talvevex.obosapp.R

abstract class BaseToolbarFragment : Fragment() {
    /**
     * Must be set before onViewCreated; while it is null, only the toolbar and service-message
     * steps run.
     */
    var baseViewModel: BaseViewModel? = null

    @Inject
    lateinit var reviewManager: ReviewManager

    /**
     * Activity-scoped, so fragments of the same activity share one instance and its fetched
     * messages.
     */
    val viewModel: ServiceMessagesViewModel by activityViewModels()
    val navConfiguration by lazy { createNavConfiguration() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The same handling as BaseBindingFragment's ApiStatusObserver: a refused request (401)
        // shows a dialog whose OK signs out, an outdated app (412) opens the force-update screen.
        baseViewModel?.errorState?.observe(viewLifecycleOwner) { error ->
            when (error) {
                is ApiStatus.Error -> {
                    // Not cancelable, so OK is the only way out; it runs removeToken without
                    // authorization, with a callback that sets requestState to ActionState.Success
                    // and MultiFunction(0), whose index 0 discards its Exception argument.
                    val dialog = AlertDialog.Builder(requireContext())
                        .setCancelable(false)
                        .setMessage(getString(R.string.service_not_available_description))
                        .setPositiveButton(R.string.ok) { _, _ ->
                            baseViewModel?.let { viewModel ->
                                viewModel.runAsyncWithoutAuthorization(
                                    { removeToken(viewModel) },
                                    { viewModel.requestState.value = ActionState.Success },
                                    MultiFunction(0))
                            }
                        }
                        .create()
                    dialog.show()
                    // Called after show() because AlertDialog builds its message view only when it
                    // is shown.
                    AppUtils.styleDialogMessage(dialog, requireContext())
                }
                is ApiStatus.Success -> {
                    // The same redirect as BaseBindingFragment.openForceUpdate, written out here
                    // since this class does not extend it.
                    val intent = Intent(requireActivity(), ForceUpdateActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    requireActivity().startActivity(intent)
                    requireActivity().overridePendingTransition(0, 0)
                    requireActivity().finish()
                }
            }
        }

        baseViewModel?.loadState?.observe(viewLifecycleOwner) { loadState ->
            if (loadState == LoadState.LOADING) showProgressDialog() else hideProgressDialog()
        }

        baseViewModel?.navigationEvents?.observe(viewLifecycleOwner) { reviewInfo ->
            reviewInfo?.let { reviewManager.getReviewClient().launchReviewFlow(requireActivity(), it) }
        }

        // findViewById returns null when the layout has no toolbar, which skips action bar setup.
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.let { toolbar ->
            requireActivity().let { activity ->
                val appCompatActivity = activity as AppCompatActivity
                appCompatActivity.setSupportActionBar(toolbar)
                appCompatActivity.setupActionBarWithNavController(
                    findNavController(),
                    navConfiguration
                )
            }
        }

        viewModel.fetchServiceMessages()
    }
}
