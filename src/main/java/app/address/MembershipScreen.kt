/*
 * Hosts the membership screen: it records a screen view, maps the person resource and address
 * status onto the refreshable screen frame, and shows MembershipContent once person data is
 * present. Retry and refresh both run the same PersonViewModelAction.
 */
package app.address

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.analytics.Analytics
import app.analytics.AnalyticsLogger
import app.melvolin.InvoiceViewModel
import app.deeplink.InformationStatus
import app.deeplink.Resource
import app.deeplink.errorMessageOf
import app.deeplink.getDataOrNull
import app.deeplink.isLoadingOrEmpty
import app.deeplink.isRefreshing
import app.person.PersonViewModel
import app.ui.components.ScreenViewWithRefresh
import no.talvevex.obosapp.R
import java.util.Locale

@Composable
internal fun MembershipScreen(
    navController: NavController,
    viewModel: PersonViewModel,
    invoiceViewModel: InvoiceViewModel,
    logger: AnalyticsLogger,
) {
    Analytics.TrackScreen(Analytics.Screen.Membership)
    val personState = viewModel.personState
    val membershipLabel = stringResource(id = R.string.my_membership)
    // The loading state also shows while an address update is loading, even when person data
    // already exists.
    val isLoading = personState.isLoadingOrEmpty() || viewModel.addressState is InformationStatus.Loading

    ScreenViewWithRefresh(
        navController = navController,
        title = membershipLabel,
        isRefreshing = personState.isRefreshing(),
        loadingText = stringResource(
            R.string.loading_label,
            stringResource(R.string.my_membership).lowercase(Locale.getDefault())
        ),
        isError = personState is Resource.Error,
        errorMessage = personState.errorMessageOf(),
        onRetry = { PersonViewModelAction(viewModel, 1)() },
        isLoading = isLoading,
        onRefresh = { PersonViewModelAction(viewModel, 1)() }
    ) {
        // Keying the animation on whether data exists, not on the person itself, animates only
        // when data appears or disappears; the content reads the data again because the lambda
        // receives just the flag.
        AnimatedContent(targetState = personState.getDataOrNull() != null, label = "") { hasPerson ->
            if (hasPerson) {
                // While the true branch animates out after the data is gone, getDataOrNull can
                // return null, and the let then renders nothing.
                personState.getDataOrNull()?.let { person ->
                    MembershipContent(
                        personViewModel = viewModel,
                        invoiceViewModel = invoiceViewModel,
                        person = person,
                        logger = logger,
                        navController = navController
                    )
                }
            }
        }
    }
}
