package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.deeplink.navigateIfActionExists
import app.deeplink.navigateIfDestinationExists

/** The NavController of the navigation host this fragment is in. */
val Fragment.navController: NavController
    get() = findNavController()

fun Fragment.navController(): NavController = findNavController()

@JvmName("navControllerOf")
fun navController(fragment: Fragment): NavController = fragment.findNavController()

/**
 * Navigates only when the current destination has this action, so a repeated tap or a call from
 * another destination does nothing instead of throwing.
 */
fun NavController.navigateSafe(directions: NavDirections, navOptions: NavOptions? = null) =
    navigateIfActionExists(directions, navOptions)

fun NavController.navigateSafe(actionId: Int) = navigateIfDestinationExists(actionId)

@JvmName("navigateSafeWith")
fun navigateSafe(navController: NavController, actionId: Int) = navController.navigateSafe(actionId)
