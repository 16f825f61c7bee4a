/*
 * Pushes each observed value into one of three fragment screens, chosen by the classifier passed
 * at construction. The value and the owner are cast together and then used to fill adapters and
 * show or hide views. All view access goes through the owner's binding. The binding is re-read
 * with a nullable cast at each step, so if the binding is null that step is skipped.
 */
package app.observers

import app.analytics.AnalyticsEvent
import androidx.lifecycle.Observer
import app.base.BaseBindingFragment
import app.bindings.ZallaTraBinding
import app.deeplink.hide
import app.deeplink.hideMainLoadingView
import app.deeplink.runDelayed
import app.deeplink.show
import app.housing.observers.BindingAction
import no.talvevex.obosapp.databinding.FragmentPreemptionStarredBinding
import no.talvevex.obosapp.databinding.FragmentRegisteredPreemptionsBinding
import no.talvevex.obosapp.scenes.preemption.bridedex.HousingAdListItem
import app.navigation.FragmentActionLambda
import no.talvevex.obosapp.R
import no.talvevex.obosapp.enums.ObosHttpError
import no.talvevex.obosapp.scenes.zallatra.CollaboratorsState
import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.PreemptionsResult
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsFragment
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsPagerAdapter
import no.talvevex.obosapp.scenes.preemption.starredpreemption.StarredPreemptionsFragment
import no.talvevex.obosapp.views.viewstate.LoadingState
import no.talvevex.obosapp.views.viewstate.MessageAction

/** Observer shared by several fragments; [classifier] selects which fragment and state type it handles. */
class StateObserver(val owner: BaseBindingFragment<*>, val classifier: Int) : Observer<Any?> {
    /**
     * The classifier must match the fragment and value type: 0 expects a
     * RegisteredPreemptionsFragment and a PreemptionsResult, 1 a StarredPreemptionsFragment and a
     * List, and any other value a ZallaTraFragment and a CollaboratorsState. A mismatch
     * throws ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when (classifier) {
            0 -> {
                (value as PreemptionsResult).run {
                    // This bare cast smart-casts the val owner for the rest of the block, so
                    // fragment members such as analyticsLogger resolve without further casts.
                    owner as RegisteredPreemptionsFragment
                    when (this) {
                        is PreemptionsResult.Success -> {
                            // The event is logged on every Success emission, so repeated emissions
                            // log it repeatedly.
                            owner.analyticsLogger.logEvent(AnalyticsEvent.OPEN_REGISTERED_PREEMPTIONS, null)
                            // The loading shown since onResume ends once the pre-emptions are here.
                            owner.hideMainLoadingView()
                            (owner.binding as FragmentRegisteredPreemptionsBinding?)?.let { it.tabLayout?.setupWithViewPager(it.viewPager) }
                            (owner.binding as FragmentRegisteredPreemptionsBinding?)?.viewPager?.adapter = RegisteredPreemptionsPagerAdapter(this, owner, owner.childFragmentManager)
                            (owner.binding as FragmentRegisteredPreemptionsBinding?)?.tabLayout?.let { owner.applyTypefaceRecursively(it) }
                            (owner.binding as FragmentRegisteredPreemptionsBinding?)?.tabLayout?.show()
                            // BindingAction with code 1 runs on the owner 300 ms later, after this
                            // callback has returned.
                            runDelayed(300L) { BindingAction(1, owner).invoke() }
                        }
                        is PreemptionsResult.Loading -> {
                            (owner.binding as FragmentRegisteredPreemptionsBinding?)?.viewStateHandler?.setState(
                                LoadingState(owner.getString(R.string.screen_loading_message, owner.getString(R.string.preemption)))
                            )
                        }
                        is PreemptionsResult.Failure -> {
                            // As a when expression without else, this must cover every
                            // ObosHttpError constant, so adding a constant stops compilation here.
                            // The retry button below passes FragmentActionLambda with code 1 on
                            // the owner.
                            val errorText = when (this.error) {
                                ObosHttpError.NETWORKERROR -> owner.getString(R.string.network_error_text)
                                ObosHttpError.INTERNALERROR -> owner.getString(R.string.error_text)
                            }
                            (owner.binding as FragmentRegisteredPreemptionsBinding?)?.viewStateHandler?.setState(
                                MessageAction(
                                    errorText,
                                    owner.getString(R.string.try_again),
                                    FragmentActionLambda(1, owner)
                                )
                            )
                        }
                    }
                }
            }
            1 -> {
                // Only the outer type is checked; the elements are left unchecked until filtered
                // below.
                val items = value as List<*>
                owner as StarredPreemptionsFragment
                owner.mStarredPreemptionsListAdapter.run {
                    // Elements that are not HousingAdListItem are dropped. For example, three
                    // elements with one non-ad leave two rows.
                    this.items = items.filterIsInstance<HousingAdListItem>()
                    // The whole list is replaced, so every row is redrawn rather than diffed.
                    notifyDataSetChanged()
                }
                // The emptiness test uses the unfiltered list, so a list holding only non-ad
                // elements still scrolls to the top.
                if (items.isNotEmpty()) {
                    (owner.binding as FragmentPreemptionStarredBinding?)?.recyclerView?.scrollToPosition(0)
                }
                // This is called last, once the adapter already holds the new items, whether the
                // list is empty or not.
                owner.updateEmptyState()
            }
            else -> {
                (value as CollaboratorsState).run {
                    owner as ZallaTraFragment
                    when (this) {
                        is CollaboratorsState.Collaborators -> {
                            // The local copy is needed because inside the adapter's run block,
                            // items resolves to the adapter's own property. Writing this.items =
                            // items there would assign the adapter to itself.
                            val collaborators = items
                            // When collabAdapter is null, the list is not applied, but the section
                            // below is still shown.
                            owner.collabAdapter?.run {
                                this.items = collaborators
                                notifyDataSetChanged()
                            }
                            (owner.binding as ZallaTraBinding?)?.run {
                                // The empty text is set in this branch too, even while
                                // collaborators are present.
                                this.emptyText.text = owner.getString(R.string.empty_collab_text)
                                this.collabSection.show()
                            }
                        }
                        is CollaboratorsState.Empty -> {
                            (owner.binding as ZallaTraBinding?)?.run {
                                // Empty only hides the section; the adapter keeps whatever items
                                // it last received.
                                this.collabSection.hide()
                            }
                        }
                    }
                }
            }
        }
    }
}
