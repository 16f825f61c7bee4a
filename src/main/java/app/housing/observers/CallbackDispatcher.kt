/*
 * Maps a callback argument onto an action chosen by kind, with the target fixed at construction.
 * Some branches push results into view models or navigate from fragments, and two of them compute
 * a value. Kind 4 returns a Boolean telling whether a phone number changed and is well formed, and
 * the else branch returns a Boolean search match, so callers of those kinds use the return value
 * while the other kinds return Unit. Kinds 0 to 6 are explicit, and every other kind is the search
 * filter.
 */
package app.housing.observers

import androidx.navigation.fragment.findNavController
import androidx.lifecycle.viewModelScope
import androidx.core.os.bundleOf
import app.address.phonePattern
import app.navigation.BenefitDirections
import no.talvevex.obosapp.R
import kotlinx.coroutines.launch
import no.talvevex.obosapp.models.Preemption
import no.talvevex.obosapp.models.zallatra.ElteLinPreview
import no.talvevex.obosapp.scenes.benefits.BenefitFragment
import no.talvevex.obosapp.scenes.contentfeed.ArticleFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsViewModel
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexViewModel
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.PreemptionViewModel
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.PreemptionsResult
import app.pelnotra.PelnoTraViewModel
import java.util.Locale
import java.util.regex.Pattern

class CallbackDispatcher(val kind: Int, val target: Any?) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fetchedHousingAdPreviews: List<*> = p1 as List<*>
                val vm: BrideDexViewModel = target as BrideDexViewModel
                vm.onHousingAdPreviewsFetched(fetchedHousingAdPreviews)
                return Unit
            }
            1 -> {
                val preemptions: List<*> = p1 as List<*>
                val vm: PreemptionViewModel = target as PreemptionViewModel
                preemptions.toList()
                // Only Preemption elements reach splitByActive. The result is published through
                // uiState as Success, unlike ActionDispatcher kind 1, which posts Refreshed to
                // effects.
                val split = vm.splitByActive(preemptions.filterIsInstance<Preemption>())
                vm.uiState.value = PreemptionsResult.Success(split.first, split.second)
                return Unit
            }
            2 -> {
                val error: Exception = p1 as Exception
                val vm: PelnoTraViewModel = target as PelnoTraViewModel
                vm.viewModelScope.launch { vm.handleContactInfoError(error) }
                return Unit
            }
            3 -> {
                val benefitId: String = p1 as String
                @Suppress("UNCHECKED_CAST")
                val onNavigateToBenefit: (String) -> Any? = target as (String) -> Any?
                onNavigateToBenefit(benefitId)
                return Unit
            }
            4 -> {
                val phoneNumber: String = p1 as String
                // A null previous number always differs from the input, so a first entry counts as
                // changed whenever it matches the pattern.
                val previous: String? = target as String?
                // Only a changed number that matches the phone pattern counts
                val changed = previous != phoneNumber &&
                    Pattern.compile(phonePattern).matcher(phoneNumber).matches()
                return changed
            }
            5 -> {
                val benefitId: String = p1 as String
                val fragment: BenefitFragment = target as BenefitFragment
                fragment.findNavController().navigate(BenefitDirections.toBenefit(benefitId))
                return Unit
            }
            6 -> {
                val articleId: String = p1 as String
                val fragment: ArticleFragment = target as ArticleFragment
                // The article id is passed in a bundle under the key "id" rather than through
                // generated directions as the benefit branches do.
                fragment.findNavController().navigate(R.id.toArticle, bundleOf("id" to articleId))
                return Unit
            }
            else -> {
                val property: ElteLinPreview = p1 as ElteLinPreview
                val vm: SalesAssignmentsViewModel = target as SalesAssignmentsViewModel
                // Both sides are lowercased with the default locale, so the match ignores case:
                // for example, query "a1" matches unit number "A12". A missing unit number becomes
                // an empty string, which matches only an empty query.
                val query = vm.searchQuery.lowercase(Locale.getDefault())
                val unitNumber = property.unitNumber?.lowercase(Locale.getDefault()) ?: ""
                return unitNumber.contains(query)
            }
        }
    }
}
