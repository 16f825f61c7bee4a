package app.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.viewbinding.ViewBinding
import app.data.ReviewManager
import app.deeplink.hideMainLoadingView
import app.deeplink.showMainLoadingView
import app.model.LoadState
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import javax.inject.Inject
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.appoutdated.ForceUpdateActivity

/**
 * Base for fragments inflated through a view binding; the binding exists only between onCreateView
 * and onDestroyView.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    var binding: VB? = null
    /**
     * Subclasses must assign this before onViewCreated runs; if it is still null, no error,
     * loading or review observers are registered.
     */
    var baseViewModel: BaseViewModel? = null
    private var toolbar: Toolbar? = null

    @Inject
    lateinit var reviewManager: ReviewManager

    val serviceMessagesViewModel: ServiceMessagesViewModel by activityViewModels()

    /**
     * Lazy, so createNavConfiguration runs at most once per fragment instance.
     */
    val navConfiguration by lazy { createNavConfiguration() }

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    fun openForceUpdate() {
        val intent = Intent(requireActivity(), ForceUpdateActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so back cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        requireActivity().startActivity(intent)
        // Zero resource ids suppress the transition animation.
        requireActivity().overridePendingTransition(0, 0)
        requireActivity().finish()
    }

    /**
     * Shows nothing when view is null.
     */
    fun showSnackbar(view: View?, message: String, duration: Int, error: Boolean) {
        // first is the message text color, second is the background color.
        val colors = if (error) {
            Pair(
                ContextCompat.getColor(requireContext(), R.color.snackbar_error_text),
                ContextCompat.getColor(requireContext(), R.color.snackbar_error_action)
            )
        } else {
            Pair(
                ContextCompat.getColor(requireContext(), R.color.snackbar_text),
                ContextCompat.getColor(requireContext(), R.color.snackbar_action)
            )
        }

        view?.let { view ->
            val snackbar = Snackbar.make(view, message, duration)
            // The action text takes the snackbar background color resource, not the action color
            // held in colors.
            val colorAction = ContextCompat.getColor(requireContext(), R.color.snackbar_bg)

            ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout)
                .apply { actionView.setTextColor(colorAction) }
            snackbar.view.setBackgroundColor(colors.second)
            snackbar.view.findViewById<TextView>(R.id.snackbar_text).setTextColor(colors.first)
            snackbar.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // false: the root must not be attached to container here, because the fragment manager
        // adds it.
        binding = bindingInflater.invoke(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the view tree is released here.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner so observers go away with the view and are not doubled when
        // it is recreated.
        baseViewModel?.errorState?.observe(viewLifecycleOwner, ApiStatusObserver(this))

        baseViewModel?.loadState?.observe(viewLifecycleOwner) { loadState ->
            if (loadState == LoadState.LOADING) showProgressDialog() else hideProgressDialog()
        }

        baseViewModel?.navigationEvents?.observe(viewLifecycleOwner) { reviewInfo ->
            reviewInfo?.let { reviewManager.getReviewClient().launchReviewFlow(requireActivity(), it) }
        }

        // Layouts without R.id.toolbar keep the current action bar.
        toolbar = view.findViewById(R.id.toolbar)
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

        // Runs on every view creation, including returns from the back stack.
        serviceMessagesViewModel.fetchServiceMessages()
    }
}

/**
 * The start destination of the navigation graph is the only top-level destination.
 */
internal fun Fragment.createNavConfiguration() = AppBarConfiguration(findNavController().graph)

/**
 * The progress indicator is the main activity's loading overlay; outside MainActivity nothing is
 * shown.
 */
internal fun Fragment.showProgressDialog() = showMainLoadingView()

internal fun Fragment.hideProgressDialog() = hideMainLoadingView()
