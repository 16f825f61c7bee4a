package app.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import app.callbacks2.ValueDispatcher
import app.data.ReviewManager
import javax.inject.Inject
import no.talvevex.obosapp.R

/**
 * Same observer and toolbar setup as BaseBindingFragment, for fragments that create their own
 * view.
 */
abstract class BaseToolbarFragment : Fragment() {
    /**
     * Must be set before onViewCreated, otherwise no observers are registered.
     */
    var baseViewModel: BaseViewModel? = null

    @Inject
    lateinit var reviewManager: ReviewManager

    val viewModel: ServiceMessagesViewModel by activityViewModels()
    val navConfiguration by lazy { createNavConfiguration() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        baseViewModel?.errorState?.observe(viewLifecycleOwner) { error ->
            ValueDispatcher(1, this).invoke(error)
        }

        baseViewModel?.loadState?.observe(viewLifecycleOwner) { loadState ->
            if (loadState == LoadState.LOADING) showProgressDialog() else hideProgressDialog()
        }

        baseViewModel?.navigationEvents?.observe(viewLifecycleOwner) { reviewInfo ->
            reviewInfo?.let { reviewManager.getReviewClient().launchReviewFlow(requireActivity(), it) }
        }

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

        // Runs every time the view is created.
        viewModel.fetchServiceMessages()
    }
}
