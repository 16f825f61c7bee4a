/*
 * Hosts the membership card screen as a Compose view. Its PersonViewModel is scoped to the host
 * activity, so other fragments of that activity share one instance. In onCreate, before any view
 * is built, the base class receives that same instance through baseViewModel.
 */
package no.talvevex.obosapp.scenes.membership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.address.MembershipCardFragmentBase
import app.deeplink.AppUtils
import membershipcard.MembershipScreen
import app.person.PersonViewModel

class MembershipCardFragment : MembershipCardFragmentBase() {

    private val personViewModel: PersonViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        baseViewModel = personViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return AppUtils.createComposeView(this) {
            MembershipScreen.MembershipScreenContent(findNavController(), personViewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requests the person each time the view is created, including when the fragment returns
        // from the back stack. The false argument is passed through unchanged.
        personViewModel.fetchPerson(false)
    }

}
