/*
 * Watches the contact verification status and, whenever loaded data has requireVerification set,
 * navigates to action_contactInfoNotExisting through navigateSafe. Emissions without data are
 * ignored, and each flagged emission navigates again.
 */
package no.talvevex.obosapp.scenes.main

import app.deeplink.Resource
import app.deeplink.dataOrNull
import app.navigation.navigateSafe
import kotlinx.coroutines.flow.FlowCollector
import no.talvevex.obosapp.R
import no.talvevex.obosapp.api.person.dto.PelnoTraStatus

class VerificationStatusCollector(private val activity: MainActivity) : FlowCollector<Resource<PelnoTraStatus>> {
    override suspend fun emit(value: Resource<PelnoTraStatus>) {
        value.dataOrNull()?.let { status ->
            if (status.requireVerification)
                navigateSafe(this.activity.navController, R.id.action_contactInfoNotExisting)

        }
    }
}
