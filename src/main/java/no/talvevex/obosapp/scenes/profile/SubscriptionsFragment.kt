/*
 * Shows the person's subscriptions on a Compose screen inside a fragment, using the person view
 * model shared across the activity. The view model goes to the base class in onCreate, is passed
 * with the nav controller to SubscriptionsScreen when the view is built, and is asked to fetch the
 * person once the view exists.
 */
package no.talvevex.obosapp.scenes.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.person.HiltSubscriptionsFragment
import app.person.PersonViewModel
import app.subscriptions.SubscriptionsScreen
import app.deeplink.createComposeView

class SubscriptionsFragment : HiltSubscriptionsFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hands the activity-scoped view model to the base fragment
        baseViewModel = personViewModel
    }

    /**
     * activityViewModels creates this lazily on first access. Reading it in onCreate is fine, and
     * other fragments in the same activity get the same instance.
     */
    val personViewModel: PersonViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            SubscriptionsScreen(
                navController = findNavController(),
                viewModel = personViewModel
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs each time the view is created, including on return from the back stack, so the
        // person is requested again on every showing.
        personViewModel.fetchPerson(false)
    }
}
