/*
 * Mirrors the invoices state onto the invoices tab badge: a success shows the unpaid count, and
 * any other state removes the badge.
 */
package no.talvevex.obosapp.scenes.main

import app.deeplink.Resource
import kotlinx.coroutines.flow.FlowCollector
import no.talvevex.obosapp.R

class BadgeCountCollector(private val activity: MainActivity) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        if (value is Resource.Success) {
           // A success with a null count leaves the badge as it was. Both branches return early
           // while bottomNavigation is still null.
           activity.invoiceViewModel.unpaidInvoicesCount?.toInt()?.let { unreadInvoicesCount ->
                val bottomNavigation = activity.bottomNavigation ?: return
                val badgeDrawable = bottomNavigation.getOrCreateBadge(R.id.invoicesScreen)
                badgeDrawable.number = unreadInvoicesCount
                badgeDrawable.setVisible(true)
            }
        } else {
            val bottomNavigation = activity.bottomNavigation ?: return
           bottomNavigation.removeBadge(R.id.invoicesScreen)
        }
    }
}
