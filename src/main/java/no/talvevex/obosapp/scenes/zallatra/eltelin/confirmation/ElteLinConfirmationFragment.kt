package no.talvevex.obosapp.scenes.zallatra.eltelin.confirmation

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import bindings.LogoBoxUpdater
import app.ui.components.ButtonAlign
import app.ui.components.ButtonTone
import no.talvevex.obosapp.R
import no.talvevex.obosapp.compose.components.ViewButton
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFragmentDirections
import no.talvevex.obosapp.views.BulletPointView
import salesassignmentconfirmation.ElteLinConfirmationFragmentArgs
import salesassignmentconfirmation.SelectionState
import app.deeplink.appendColon

class ElteLinConfirmationFragment : SelectionState() {

    /**
     * Navigation arguments for this screen. Only `name` is read, and only when the external-link
     * button is clicked.
     */
    private val viewModel by navArgs<ElteLinConfirmationFragmentArgs>()

    private var binding: LogoBoxUpdater? = null
    lateinit var viewModelFactory: AnalyticsLogger

    // Binds the layout's required views and fails with the name of the first one missing.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131493081, container, false)
        // `id` is set before each lookup, so when a lookup returns null it still holds the ID of
        // the view that was missing.
        var id = 2131296447
        val button = ViewBindings.findChildViewById<Button>(view, id)
        if (button != null) {
            id = 2131296450
            val viewButton = ViewBindings.findChildViewById<ViewButton>(view, id)
            if (viewButton != null) {
                id = 2131296522
                if (ViewBindings.findChildViewById<BulletPointView>(view, id) != null) {
                    id = 2131296523
                    if (ViewBindings.findChildViewById<BulletPointView>(view, id) != null) {
                        id = 2131296524
                        if (ViewBindings.findChildViewById<BulletPointView>(view, id) != null) {
                            id = 2131296525
                            if (ViewBindings.findChildViewById<BulletPointView>(view, id) != null) {
                                id = 2131297196
                                if (ViewBindings.findChildViewById<ScrollView>(view, id) != null) {
                                    id = 2131297451
                                    val textView = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (textView != null) {
                                        id = 2131297452
                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                            id = 2131297461
                                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                // The inflated root must be a ConstraintLayout, or
                                                // this cast throws ClassCastException.
                                                val layout = view as ConstraintLayout
                                                binding = LogoBoxUpdater(layout, button, viewButton, textView)
                                                return layout
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. `id` then names the first missing view, so the
        // exception message points at it.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Cleared before `super` so the views are not held after the view is destroyed. The
        // `binding?.` calls then do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            textView.text = getString(R.string.elteLinRegardingToFullName).appendColon()
            viewButton.apply {
                mode = ButtonTone.DARK
                text = getString(R.string.elteLinAssignedAfterButton)
                align = ButtonAlign.FULL_WIDTH
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 24.dp,
                    )
                // The suppression covers only the `iconRight` assignment below it.
                @Suppress("Deprecation")
                iconRight = R.drawable.icon_obos_com_large_external_link
                // `viewModel.name` is read when the button is clicked, not when the button is set
                // up.
                onClick = {
                    with(findNavController()) {
                        navigate(
                            SalesAssignmentsFragmentDirections.toElteLinInformationDestination(
                                name = viewModel.name,
                            )
                        )
                    }
                }
            }
            button.setOnClickListener {
                // Closes the whole host activity, not just this fragment. If the fragment is
                // detached, `activity` is null and nothing happens.
                activity?.finish()
            }
        }
    }
}
