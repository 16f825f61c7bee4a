/*
 * Renders the invoices screen as a pull-to-refresh lazy list driven by two view model states,
 * invoices and paid-for memberships, which are read on every recomposition. A refresh re-fetches
 * both with the force flag set to true. The list is built in a fixed order: the payer name header,
 * the link section, the invoice skeleton or error, the invoices grouped by due-date year, the
 * empty-state infobox, the membership skeleton or error, and finally the membership list. A
 * membership error is hidden while invoices are in error, so at most one error card is visible.
 */
package app.melvolin

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.analytics.Analytics
import app.analytics.AnalyticsLogger
import app.deeplink.Resource
import app.deeplink.ResourceUtils
import app.deeplink.parseDateTime
import app.ui.components.EmptyStateContent
import app.ui.components.ScreenViewWithRefresh
import no.talvevex.obosapp.R
import no.talvevex.obosapp.api.person.dto.Invoices

@Composable
fun InvoicesScreen(
    navController: NavController,
    analyticsLogger: AnalyticsLogger,
    viewModel: InvoiceViewModel
) {
    // track analytics
    LaunchedEffect(Unit) { Analytics.logScreen(Analytics.Screen.Invoice) }

    // current states
    val invoicesState = viewModel.invoicesState.value
    val membershipsState = viewModel.membershipsState.value

    // The refresh indicator stays on while either state reports loading, so it only stops once
    // both fetches have settled.
    ScreenViewWithRefresh(
        navController = navController,
        title = stringResource(R.string.screen_title_invoices),
        isRefreshing = ResourceUtils.isLoading(invoicesState) || ResourceUtils.isLoading(membershipsState),
        onRefresh = {
            viewModel.fetchInvoices(true)
            viewModel.fetchPaidForMemberships(true)
        },
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {

            // Full name header
            val membershipsData =
                ResourceUtils.getDataOrNull(membershipsState)
            if (membershipsData != null) {
                // The header is added only when memberships data exists and carries a non-null
                // payer name; otherwise no item is emitted at all.
                membershipsData.membershipPayerFullName?.let { fullName ->
                    item {
                        drawFullNameHeader(fullName)
                    }
                }
            }

            // MelvoLin link card
            val invoicesData =
                ResourceUtils.getDataOrNull(invoicesState)
            if (invoicesData != null) {
                invoicesData.melvoLinUrl?.let { url ->
                    item {
                        MelvoLinSection.renderSection(
                            url = url,
                            logger = analyticsLogger
                        )
                    }
                }
            }

            // Shows a four-row placeholder whenever isLoadingOrEmpty holds for the invoices state.
            if (ResourceUtils.isLoadingOrEmpty(invoicesState)) {
                item {
                    ItemWithDefaultVerticalPadding { ListSkeleton(itemCount = 4) }
                }
            }
            // Error for invoices
            item {
                // This item is always added to the list, and it renders nothing when there is no
                // error message.
                val error = ResourceUtils.errorMessageOf(invoicesState)
                if (error != null) {
                    EmptyStateContent(
                        modifier = Modifier.padding(16.dp).fillMaxSize().fillParentMaxWidth(),
                        message = error,
                        onAction = { viewModel.fetchInvoices(true) }
                    )
                }
            }

            // Invoices section, grouped by the year of the due date
            val invoices = invoicesData?.invoices
            if (invoices != null) {
                // groupBy keeps the years in the order they first appear, and the invoices within
                // each year in their original order. For example, due dates in 2023, 2023 and 2024
                // give the titles "Faktura for 2023 (1)", "Faktura for 2023 (2)" and "Faktura for
                // 2024".
                val invoicesBasedOnDueDate = invoices.groupBy { invoice ->
                    invoice.dueDate.parseDateTime().year
                }

                // The groups are flattened into one list, so the index passed to InvoiceRow runs
                // across all years rather than restarting at zero for each year.
                val groupedInvoices = mutableListOf<Pair<String, Invoices.Invoice>>()
                invoicesBasedOnDueDate.forEach { (dueDate, invoicesForDate) ->
                    if (invoicesForDate.size == 1) {
                        groupedInvoices.add("Faktura for $dueDate" to invoicesForDate.first())
                    } else {
                        invoicesForDate.forEachIndexed { index, invoice ->
                            groupedInvoices.add("Faktura for $dueDate (${index + 1})" to invoice)
                        }
                    }
                }

                item { HorizontalDivider() }
                itemsIndexed(groupedInvoices) { index, (title, invoice) ->
                    InvoiceRow(index, invoice, title, analyticsLogger)
                }

                // This check sits inside the non-null invoices branch, so the infobox can appear
                // only when the list is present but empty and no payer name is known.
                if (ResourceUtils.hasDataOrSuccess(invoicesState)) {
                    val invoicesResourceData = ResourceUtils.getDataOrNull(invoicesState)
                    if (invoicesResourceData?.invoices.isNullOrEmpty()) {
                        // Nothing to show: no invoices and no membership payer
                        val membershipsResourceData =
                            ResourceUtils.getDataOrNull(membershipsState)
                        if (membershipsResourceData?.membershipPayerFullName == null) {
                            item(content = ListLambdas.infoboxItemLambda)
                        }
                    }
                }
            }

            // The membership placeholder appears only after invoices have settled, which keeps two
            // skeletons from being stacked.
            if (!ResourceUtils.isLoadingOrEmpty(invoicesState)
                && ResourceUtils.isLoadingOrEmpty(membershipsState)
            ) {
                item {
                    ItemWithDefaultVerticalPadding { ListSkeleton(itemCount = 4) }
                }
            }

            // Error for memberships (only show if invoices didn't error)
            item {
                val membershipError = ResourceUtils.errorMessageOf(membershipsState)
                // Checking the invoices state for Resource.Error here stops two error cards from
                // stacking.
                if (membershipError != null && invoicesState !is Resource.Error) {
                    EmptyStateContent(
                        modifier = Modifier.padding(16.dp).fillMaxSize().fillParentMaxWidth(),
                        message = membershipError,
                        onAction = { viewModel.fetchPaidForMemberships(true) }
                    )
                }
            }

            // takeIf drops an empty list, so the section title is only shown when there is at
            // least one membership to show.
            membershipsData?.paidForMemberships?.takeIf { it.isNotEmpty() }?.let { memberships ->
                // Memberships section
                item(content = ListLambdas.titleItemLambda)
                itemsIndexed(memberships) { index, membership ->
                    drawMembershipItem(index, membership)
                }
            }
        }
    }
}
