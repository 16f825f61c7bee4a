/*
 * Implements a one-argument callback that casts both target and the argument to the types its kind
 * expects, and always returns Unit. Kind 0 offers a removal snackbar for a funding evidence item.
 * Kind 1 reacts to an API status with a blocking update dialog or a jump to the force update
 * screen. Kind 2 applies a shake offset to a Compose graphics layer, kind 3 forwards a string to a
 * target lambda, and kind 4 toggles the key info list. Other kinds sync the price filter footer
 * with a price range.
 */
package app.callbacks2

import android.app.AlertDialog
import android.content.Intent
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import app.animation.ShakeState
import app.base.ApiStatus
import app.base.BaseToolbarFragment
import app.bindings.ElteLinDetailBinding
import app.deeplink.AppUtils
import app.housing.listeners.FundingEvidenceRemoveListener
import app.listeners.ForceUpdateDismissListener
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.FundingEvidence
import no.talvevex.obosapp.models.zallatra.PriceRange
import no.talvevex.obosapp.scenes.appoutdated.ForceUpdateActivity
import no.talvevex.obosapp.scenes.zallatra.ProjectListState
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinDetailFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFilterDialogFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionSelectFundingEvidenceFragment

/**
 * Any kind outside 0 to 4 is handled as the price range branch, so target and argument must then
 * be the filter dialog and a PriceRange.
 */
class ValueDispatcher(val kind: Int, val target: Any) : (Any) -> Any? {
    override fun invoke(obj: Any): Any? {
        when (kind) {
            // Removal is wired to the snackbar's onDismiss through FundingEvidenceRemoveListener
            // with the item. The action slot gets EmptyActionLambda(0) and no action label.
            0 -> ((target) as PreemptionSelectFundingEvidenceFragment).let { fragment -> fragment.showSnackbarWithAction(title = fragment.getString(R.string.report_preemption_funding_evidence_remove_dialog_title), body = fragment.getString(R.string.report_preemption_funding_evidence_remove_dialog_message), onDismiss = FundingEvidenceRemoveListener(fragment, 1, ((obj) as FundingEvidence)), dismissLabel = fragment.getString(R.string.dialog_cancel), onAction = EmptyActionLambda(0), actionLabel = null) }
            // On Error the dialog cannot be cancelled, so its single positive button is the only
            // way out. styleDialogMessage is applied only after show() has run on it.
            1 -> ((target) as BaseToolbarFragment).let { fragment ->
                when (obj as ApiStatus) {
                    is ApiStatus.Error -> AlertDialog.Builder(fragment.requireContext())
                        .setCancelable(false)
                        .setMessage(fragment.getString(R.string.dialog_force_update_text))
                        .setPositiveButton(R.string.dialog_force_update_button, ForceUpdateDismissListener(1, fragment))
                        .create()
                        .run { show(); this }
                        .run { fragment.requireContext().let { context -> AppUtils.styleDialogMessage(this, context) } }
                    is ApiStatus.Success -> fragment.let {
                        val baseFragment = it
                        Intent(baseFragment.requireActivity(), ForceUpdateActivity::class.java).also { intent -> intent.setFlags(268468224) }.let { baseFragment.requireActivity().startActivity(it) }
                        // Passing 0 for both animations removes the transition before the current
                        // activity is finished, so the force update screen replaces it without
                        // animation.
                        baseFragment.requireActivity().overridePendingTransition(0, 0)
                        baseFragment.requireActivity().finish()
                    }
                }
            }
            // Values scale with offsetState. At offset 40, translationX gets -6.0, and since the
            // offset is positive, both values of the transform origin are 1.0.
            2 -> ((obj) as GraphicsLayerScope).also { scope -> scope.translationX = -((target) as ShakeState).offsetState.intValue * 0.15f }.let { scope -> if (((target) as ShakeState).offsetState.intValue > 0) { scope.transformOrigin = TransformOrigin(((target) as ShakeState).offsetState.intValue * 0.025f, ((target) as ShakeState).offsetState.intValue * 0.025f) } }
            // Only the function type is checked by this cast, not its parameter type. The String
            // cast on obj is checked before the call.
            3 -> ((target) as (String) -> Unit).invoke(obj as String)
            // Placeholder sets the list visibility to 8 and Regular sets it to 0. Both do nothing
            // when the binding or keyInfoList is null.
            4 -> ((target) as ElteLinDetailFragment).let { fragment ->
                when (val state = obj as ProjectListState) {
                    is ProjectListState.Placeholder -> {
                        (fragment.binding as ElteLinDetailBinding?)?.keyInfoList?.setVisibility(8)
                    }
                    is ProjectListState.Regular -> {
                        (fragment.binding as ElteLinDetailBinding?)?.keyInfoList?.setVisibility(0)
                        // Both adapter updates are skipped while keyInfoAdapter is null.
                        fragment.keyInfoAdapter?.let { adapter ->
                            val thisAdapter = adapter
                            thisAdapter.items = state.items
                        }
                        fragment.keyInfoAdapter?.theme = state.theme
                    }
                }
            }
            else -> ((target) as SalesAssignmentsFilterDialogFragment).let { fragment ->
                fragment.footerBinding?.textView27?.setText(if (((obj) as PriceRange).isAboveMax) fragment.getString(R.string.zallatra_stand2_filter_price_any) else fragment.getString(R.string.zallatra_stand2_filter_price_chosen))
                fragment.footerBinding?.filterHeader?.setText(fragment.getString(2131952101))
                fragment.footerBinding?.rangeSliderWrapper?.slider?.let { slider ->
                    val thisSlider = slider
                    // The slider gets min then max as floats. For example, a range of 1000000 to
                    // 3000000 sets values [1000000.0, 3000000.0].
                    thisSlider.setValues(buildList { add(((obj) as PriceRange).minPrice.toFloat()); add(((obj) as PriceRange).maxPrice.toFloat()) })
                }
                // The prices are stored unchanged in fromDate and toDate, which the filter reads
                // later.
                fragment.fromDate = ((obj) as PriceRange).minPrice
                fragment.toDate = ((obj) as PriceRange).maxPrice
                // Both inputs show their price through AppUtils.formatKroner. They are skipped
                // when footerBinding or the input is null.
                fragment.footerBinding?.minPriceInput?.setFormattedText(AppUtils.formatKroner(((obj) as PriceRange).minPrice))
                fragment.footerBinding?.maxPriceInput?.setFormattedText(AppUtils.formatKroner(((obj) as PriceRange).maxPrice))
            }
        }
        // Every branch ends here, so callers get Unit whatever the kind, even where a branch built
        // a value.
        return Unit
    }
}
