/*
 * Runs one of five callback handlers chosen by branch; each casts p1 and target to its own types
 * and returns Unit. Success values reach view models either directly (ElteLin) or inside a
 * coroutine on the owner's scope (content feed). Failures become error states on the person and
 * account view models.
 */
package app.callbacks

import app.account.AccountState
import app.account.AccountViewModel
import app.deeplink.Resource
import kotlinx.coroutines.launch
import app.lifecycle.ViewModelScopes
import app.person.PersonViewModel
import onboarding.IntentState
import contentfeed.ContentFeedViewModel
import no.talvevex.obosapp.api.contentFeed.dto.ContentFeedResponseDto
import no.talvevex.obosapp.models.eltelin.ElteLinDto
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinViewModel

class SwitchCallbackTwo(val branch: Int, val target: Any) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (branch) {
            0 -> {
                val it = p1 as IntentState
                val owner = target as BaseLoginFragment
                // Only HasIntent acts; any other IntentState is ignored.
                when (it) {
                    is IntentState.HasIntent -> {
                        val intent = it.intent
                        // The intent is started from the hosting activity with request code 100.
                        // Its result therefore arrives in that activity's onActivityResult with
                        // that code, not in the fragment.
                        owner.requireActivity().startActivityForResult(intent, 100)
                    }
                }
                Unit
            }
            1 -> {
                val error = p1 as Exception
                val owner = target as PersonViewModel
                ViewModelScopes.scopeOf(owner).launch(block = PersonViewModel.FetchPersonFailure(owner, error))
                Unit
            }
            2 -> {
                // p1 is ignored; every call marks the account state as Error.
                val owner = target as AccountViewModel
                owner.state.setValue(AccountState.Error)
                Unit
            }
            3 -> {
                val result = p1 as ContentFeedResponseDto
                val owner = target as ContentFeedViewModel
                ViewModelScopes.scopeOf(owner).launch { owner.uiState.value = Resource.Success(result) }
                Unit
            }
            else -> {
                // This branch also handles any branch value above 3.
                val it = p1 as ElteLinDto
                val owner = target as ElteLinViewModel
                owner.updateFromDto(it)
                Unit
            }
        }
    }
}
