package no.talvevex.obosapp.scenes.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.navigation.navController
import app.person.HiltSubscriptionsFragment
import app.person.PersonViewModel
import app.subscriptions.SubscriptionsScreen
import app.deeplink.createComposeView

class SubscriptionsFragment : HiltSubscriptionsFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hands the activity-scoped view model to the base fragment
        baseViewModel = viewModel
    }

    /**
     * Declared after onCreate but resolved lazily, so the first access in onCreate gets the
     * activity's shared instance.
     */
    val viewModel: PersonViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            SubscriptionsScreen(
                navController = navController,
                personViewModel = viewModel
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the back stack, so the person data
        // is requested again.
        viewModel.fetchPerson(false)
    }
}
