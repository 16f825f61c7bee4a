/*
 * Composes the profile tab: a top bar titled with the member's full name, four rows that each
 * navigate by id on the given NavController, and the invoices list beneath them. The person comes
 * from a PersonViewModel scoped to the activity, so it is shared with the activity's other screens
 * rather than loaded here. The invoice view model, nav controller and logger are all supplied by
 * the caller.
 */
package app.invoices

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.analytics.AnalyticsLogger
import app.deeplink.getDataOrNull
import app.melvolin.InvoiceViewModel
import app.melvolin.InvoicesScreen
import app.person.PersonViewModel
import app.ui.components.ButtonAlign
import app.ui.components.ButtonType
import app.ui.components.LabeledButton
import app.ui.components.showTopBar
import no.talvevex.obosapp.R

/**
 * The profile tab: the member's name, one row each into the profile graph (my membership, the
 * membership card, subscriptions, settings), and below them the invoice screen.
 */
object InvoiceScreens {
    @Composable
    fun showInvoiceScreen(navController: NavController, logger: AnalyticsLogger, viewModel: InvoiceViewModel) {
        // The person that ProfileFragment fetches into the activity's shared view model.
        val personViewModel: PersonViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner)
        // When no full name is available this is null, and orEmpty below turns it into an empty
        // title.
        val fullName = getDataOrNull(personViewModel.personState)?.fullName
        Column(modifier = Modifier.fillMaxSize()) {
            showTopBar(navController = navController, title = fullName.orEmpty())
            ProfileRow(stringResource(R.string.my_membership)) { navController.navigate(R.id.edit_user_information) }
            ProfileRow(stringResource(R.string.membership_card)) { navController.navigate(R.id.membership_card) }
            ProfileRow(stringResource(R.string.subscriptions_title)) { navController.navigate(R.id.subscriptionsFragment) }
            ProfileRow(stringResource(R.string.profile_screen_settings_button)) { navController.navigate(R.id.settingsFragment) }
            // weight(1f) gives the invoice screen whatever height is left under the bar and rows,
            // which bounds its height inside the full-size Column.
            Box(modifier = Modifier.weight(1f)) {
                InvoicesScreen(navController = navController, analyticsLogger = logger, viewModel = viewModel)
            }
        }
    }

    /** A row as the settings screen draws its own: the label, and a chevron at the end. */
    @Composable
    private fun ProfileRow(text: String, onClick: () -> Unit) {
        LabeledButton(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.default_text_color_grey_dark),
            onClick = onClick,
            type = ButtonType.TEXT,
            align = ButtonAlign.FULL_WIDTH_SPACE_BETWEEN,
            contentPadding = PaddingValues(16.dp),
            iconRight = R.drawable.ic_arrow_right_chevron,
            iconColor = colorResource(R.color.default_link_text_color_blue_medium),
        )
        // Each row ends with a divider, the last one included, so the final divider separates the
        // rows from the invoices.
        HorizontalDivider()
    }
}
