/*
 * Shows the verify-contact screen as a Compose view inside a fragment. The screen is given the
 * navigation controller, the analytics logger and two view models scoped to the activity, so other
 * screens of the same activity see the same state. onCreate hands the person view model to the
 * base class, and each time the view is created the person is fetched again.
 */
package no.talvevex.obosapp.scenes.pelnotra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsLogger
import app.deeplink.createComposeView
import app.pelnotra.PelnoTraFragmentBase
import app.pelnotra.PelnoTraViewModel
import app.person.PersonViewModel
import app.verifycontact.ui.PelnoTraScreen

/**
 * The verify-contact-info screen that MainActivity opens when verification is required. The
 * verification status is held by the activity's view model.
 */
class PelnoTraFragment : PelnoTraFragmentBase() {
    /**
     * Must be assigned before the compose content reads it, since an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsLogger: AnalyticsLogger

    private val personViewModel: PersonViewModel by activityViewModels()
    private val pelnoTraViewModel: PelnoTraViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the base class the same activity-scoped person view model that the screen uses.
        baseViewModel = personViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        PelnoTraScreen(
            navController = findNavController(),
            personViewModel = personViewModel,
            pelnoTraViewModel = pelnoTraViewModel,
            logger = analyticsLogger
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the fragment returns from the back stack, so
        // the person is requested each time the screen is shown.
        personViewModel.fetchPerson(false)
    }
}
