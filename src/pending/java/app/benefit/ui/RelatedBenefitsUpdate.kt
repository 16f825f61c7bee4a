/*
 * Holds the changed flags, pair callback and benefit list so that Compose can call RelatedBenefits
 * again for this scope. The flags get bit 0x1 set and are adjusted by updateChangedFlags before
 * the call.
 */
package app.benefit.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

class RelatedBenefitsUpdate(
    private val changed: Int,
    private val onClick: (String, String) -> Unit,
    private val benefits: List<BenefitListItemDto>,
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        `$composer`: Composer,
        `$force`: Int,
    ) {
        RelatedBenefits(benefits = benefits, onClick = onClick, `$composer`, updateChangedFlags(changed or 0x1))
    }
}
