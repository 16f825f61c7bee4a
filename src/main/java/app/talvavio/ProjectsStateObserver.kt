/*
 * Reacts to changes in the project list's load state. With branch 0 it turns each
 * ProjectsLoadState into the fragment's view state: an error with retry, a hidden message, or
 * loading text. Any other branch forwards the value untouched to another Observer. Because target
 * is untyped and cast on every change, the branch value and the target's type must agree.
 */
package app.talvavio

import androidx.lifecycle.Observer
import app.deeplink.hide
import no.talvevex.obosapp.views.viewstate.LoadingState
import no.talvevex.obosapp.views.viewstate.MessageAction
import no.talvevex.obosapp.views.viewstate.MessageHidden
import java.util.Locale
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.zallatra.talvavio.TalvaVioFragment

class ProjectsStateObserver(

    /**
     * 0: [target] is the [TalvaVioFragment] whose load state is shown;
     * any other value: [target] is an observer the value is forwarded to
     */
    val branch: Int,

    val target: Any,
) : Observer<Any?> {

    override fun onChanged(loadState: Any?) {
        when (branch) {
            0 -> {
                // Branch 0 requires target to be a TalvaVioFragment, or this cast throws.
                val fragment = target as TalvaVioFragment
                // The value must be a ProjectsLoadState, so null fails this cast. Failure's retry
                // action calls fetchTalvaVio again. Loading builds its text from the lowercased
                // project label using the default locale.
                when (loadState as ProjectsLoadState) {
                    is ProjectsLoadState.Failure -> fragment.binding?.viewStateHandler?.setState(
                        MessageAction(
                            title = fragment.getString(R.string.unknown_error),
                            actionText = fragment.getString(R.string.try_again),
                            actionView = { fragment.viewModel.fetchTalvaVio() },
                        )
                    )
                    is ProjectsLoadState.Empty -> {
                        // Empty clears the message and also hides the loading layout. Each call is
                        // skipped through the safe calls when binding is null.
                        fragment.binding?.viewStateHandler?.setState(MessageHidden)
                        fragment.binding?.loadingLayout?.hide()
                    }
                    is ProjectsLoadState.Loading -> fragment.binding?.viewStateHandler?.setState(
                        LoadingState(
                            fragment.getString(
                                R.string.loading_state_for,
                                fragment.getString(R.string.housing_projects).lowercase(Locale.getDefault())
                            )
                        )
                    )
                }
            }
            else -> (target as Observer<Any?>).onChanged(loadState)
        }
    }
}
