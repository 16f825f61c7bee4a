/*
 * Runs the report step where funding evidence is added, listed and removed, keeping state in a
 * view model shared across the preemption_flow navigation graph. onActivityCreated wires the
 * buttons to helper actions and fills the list from the view model's current evidence. It then
 * observes UI state and validation events and posts an AddFundingEvidence state. A picked file
 * comes back through onActivityResult under request code 999 and is saved off the main thread. A
 * granted camera permission under request code 10 opens the camera destination.
 */
package no.talvevex.obosapp.scenes.preemption.reportpreemption

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.bindings.FragmentPreemptionSelectFundingEvidenceBinding
import app.callbacks2.AbortReportBaseFragment
import app.callbacks2.ActionInvoker
import app.callbacks2.ClickDispatcher
import app.callbacks2.ClickHandler
import app.callbacks2.DeferredAction
import app.callbacks2.DeferredProvider
import app.callbacks2.FundingEvidenceAdapter
import app.callbacks2.ScreenObserver
import app.callbacks2.ValueDispatcher
import app.callbacks2.saveImageFromUriCoroutine
import app.deeplink.navigateIfDestinationExists
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.talvevex.obosapp.R

/**
 * Step 3 of the report: the funding evidence. Files come from the system picker, photos from the
 * evidence camera; each can be removed again. At most 8 files and 10 MB in all are kept.
 */
class PreemptionSelectFundingEvidenceFragment :
    AbortReportBaseFragment<FragmentPreemptionSelectFundingEvidenceBinding>() {

    /**
     * Used by the base class to inflate this screen's layout.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPreemptionSelectFundingEvidenceBinding =
        FragmentPreemptionSelectFundingEvidenceBinding::inflate

    /** Shared with the other steps of the report flow. */
    val viewModel = navGraphViewModels<ReportPreemptionSharedViewModel>(R.id.preemption_flow) { defaultViewModelProviderFactory }

    /**
     * Created in onActivityCreated, so it is null before that.
     */
    var adapter: FundingEvidenceAdapter? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewModel is a Lazy, and reading value resolves the graph-scoped instance. This requires
        // the preemption_flow graph to be on the back stack.
        baseViewModel = viewModel.value

        // Fills the step text with 3 and 4, for step 3 of 4.
        binding?.stepText?.text = getString(R.string.preemption_title_step, "3", "4")
        binding?.backButton?.setOnClickListener { ActionInvoker(1, this).invoke() }
        binding?.closeButton?.setOnClickListener(ClickDispatcher(this, 0))
        binding?.addFileLayout?.setOnClickListener(ClickHandler(0, this))
        binding?.addPhotoLayout?.setOnClickListener { DeferredAction(0, this).invoke() }

        adapter = FundingEvidenceAdapter().apply {
            // toMutableList makes a new list, so edits the adapter makes to its items do not write
            // through to the view model's list.
            items = viewModel.value.fundingEvidences.toMutableList()
            onItemClick = { ValueDispatcher(0, this@PreemptionSelectFundingEvidenceFragment).invoke(it) }
        }
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PreemptionSelectFundingEvidenceFragment.adapter
        }

        binding?.primaryButton?.apply {
            text = getString(R.string.preemption_funding_evidence_next)
            onClick = { handleClick() }
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
        }

        viewModel.value.uiState.observe(viewLifecycleOwner, ScreenObserver(this, 1))
        // MaxCount shows the count-limit message and Empty shows the size-limit message; any other
        // state shows nothing.
        viewModel.value.validationEvents.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SelectionState.MaxCount -> showSnackbar(view, getString(R.string.report_preemption_funding_evidence_max_count), Snackbar.LENGTH_LONG, true)
                is SelectionState.Empty -> showSnackbar(view, getString(R.string.report_preemption_funding_evidence_max_size), Snackbar.LENGTH_LONG, true)
                else -> Unit
            }
        }
        // Set after the observers are attached, so each time the view is created the screen state
        // starts from the current evidence list.
        viewModel.value.uiState.value = ReportPreemptionState.AddFundingEvidence(viewModel.value.fundingEvidences)
    }

    /** The up arrow: the same as the back button. */
    fun upSelected() {
        // Runs the same action as the back button's listener.
        ActionInvoker(1, this).invoke()
    }

    /** Goes on to the last step, the summary before the report is sent. */
    fun handleClick() {
        findNavController().navigateIfDestinationExists(R.id.action_preemptionSelectFundingEvidenceFragment_to_preemptionConfirmBeforeReportFragment)
    }

    /** Opens the system picker for a file to attach. */
    fun requestSignSender() {
        DeferredProvider(0, this).invoke()
    }

    /**
     * A snackbar asking whether to remove a file: the removal runs when the snackbar goes away,
     * unless its button was tapped.
     */
    fun showSnackbarWithAction(
        title: String,
        body: String,
        onDismiss: () -> Unit,
        dismissLabel: String,
        onAction: () -> Unit,
        actionLabel: String?,
    ) {
        // Returns without showing anything when the fragment has no view, for example after its
        // view was destroyed.
        val view = view ?: return
        Snackbar.make(view, "$title\n$body", Snackbar.LENGTH_LONG)
            .setAction(actionLabel ?: dismissLabel) { onAction() }
            .addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // DISMISS_EVENT_ACTION means the button was tapped. A timeout, a swipe or
                    // replacement by another snackbar all run onDismiss.
                    if (event != DISMISS_EVENT_ACTION) onDismiss()
                }
            })
            .show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Only a successful result for request 999 that carries a data URI is saved. A cancelled
        // picker or a result with no data does nothing.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK && uri != null) {
            // Saving runs on the IO dispatcher in the fragment's lifecycle scope, so it is
            // cancelled if the fragment is destroyed.
            lifecycleScope.launch(Dispatchers.IO) { saveImageFromUriCoroutine(uri) }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull covers an empty grant array, which Android gives when the request is
        // interrupted. Only the first result is checked.
        if (requestCode == 10 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            findNavController().navigateIfDestinationExists(R.id.actionGlobal_to_camera_preemption)
        }
    }

    companion object {
        /**
         * Holds only CAMERA, so the first grant result is the one for the camera.
         */
        val PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}
