/*
 * Re-invokes ShowCampaigns with the captured items and click callback when Compose recomposes this
 * scope. The stored changed flags get bit 0x1 set and go through updateChangedFlags first.
 */
package app.benefit.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

class BenefitsListUpdate(
    private val items: List<BenefitListItemDto>,
    private val onClick: (String) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        `$composer`: Composer,
        `$force`: Int,
    ) {
        ShowCampaigns(items = items, onClick = onClick, `$composer`, updateChangedFlags(changed or 0x1))
    }
}
