package app.housing.ui

import androidx.fragment.app.Fragment
import app.deeplink.PermissionState

/** The fragment that HousingOverviewFragmentInjector injects: FragmentInjector hands it the starred-ads notice state. */
abstract class AuthenticatingFragment : Fragment() {
    lateinit var starredHousing: PermissionState
}
