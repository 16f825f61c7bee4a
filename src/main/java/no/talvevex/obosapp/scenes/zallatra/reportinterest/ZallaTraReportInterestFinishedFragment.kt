/*
 * Shows the receipt screen after a report of interest. onCreate copies an optional lead error from
 * the navigation arguments into a field, and onActivityCreated reads only that field. With no
 * error it shows a title and the image and hides the description. With an error it shows a title
 * and description chosen by the error code and hides the image. In both cases the button is set up
 * to navigate up.
 */
package no.talvevex.obosapp.scenes.zallatra.reportinterest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.ui.components.ButtonTone
import app.ui.components.ButtonType
import databinding.FragmentHousingProjectReportInterestFinishedBinding
import app.base.InjectingBindingFragment
import app.zallatra.reportinterest.InterestSummaryFragmentInjector
import app.zallatra.reportinterest.ReportInterestFinishedFragmentArgs
import no.talvevex.obosapp.enums.ObosLeadError
import no.talvevex.obosapp.enums.ObosLeadErrorCode

class ZallaTraReportInterestFinishedFragment :
    InjectingBindingFragment<FragmentHousingProjectReportInterestFinishedBinding>() {
    /**
     * Null means the report went through without an error; it is set only in onCreate, before
     * onActivityCreated reads it.
     */
    private var leadError: ObosLeadError? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHousingProjectReportInterestFinishedBinding =
        FragmentHousingProjectReportInterestFinishedBinding::inflate
    /**
     * Reading args with no arguments bundle throws at once, and the first read happens in
     * onCreate.
     */
    private val args by NavArgsLazy(ReportInterestFinishedFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun inject() = (generatedComponent() as InterestSummaryFragmentInjector).injectZallaTraReportInterestFinishedFragment(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a non-null error is stored; otherwise the field keeps its null default.
        args.obosLeadError?.let { error ->
            leadError = error
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Every view change below uses safe calls, so it is skipped without error if binding is
        // null at this point.
        leadError?.let { error ->
            binding?.description?.visibility = View.VISIBLE
            // LEAD_CONFLICT has its own title and description; every other error code shares one
            // generic pair.
            when (error.errorCode) {
                ObosLeadErrorCode.LEAD_CONFLICT -> {
                    binding?.title?.text = getString(2131952237)
                    binding?.description?.text =
                        getString(2131952236)
                }

                else -> {
                    binding?.title?.text = getString(2131952239)
                    binding?.description?.text =
                        getString(2131952238)
                }
            }
            binding?.image?.let { it.visibility = View.GONE }
        } ?: run {
            // Success case: only the title text is set, and the description is hidden because it
            // has no text here.
            binding?.title?.text = getString(2131952240)
            binding?.description?.visibility = View.GONE
            binding?.image?.visibility = View.VISIBLE
        }
        binding?.button?.let {
            it.mode = ButtonTone.DARK
            it.type = ButtonType.SECONDARY
            it.text = getString(2131951931)
            // Closes the receipt and goes back to the project.
            it.onClick = { findNavController().navigateUp() }
            it.modifier = Modifier.padding(top = 24.dp)
        }
    }

}
