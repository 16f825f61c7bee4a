/*
 * Routes one callback value by kind to a view model or a fragment, and returns either Unit or a
 * Boolean. Kinds 0 to 2 turn an Exception into an error state: a posted case-number failure, a
 * Resource.Error in the benefit list, or a launched invoice failure block. Kind 3 and the default
 * act as predicates that decide whether a preview is kept, and kind 3 also narrows the preview's
 * filteredSalesAssignments in place. Kind 4 rearranges the detail fragment's bid views for a
 * BiddingState.
 */
package app.housing.listeners

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.melvolin.InvoiceViewModel
import app.benefit.ui.ElteLinClickAction
import app.benefits.BenefitsViewModel
import app.bindings.ElteLinDetailBinding
import app.talvavio.HousingFilter
import app.talvavio.TalvaVioViewModel
import app.talvavio.PriceRangePredicate
import app.talvavio.PurchaseModel2
import app.ui.components.ButtonAlign
import app.ui.components.ButtonTone
import app.deeplink.AppUtils
import app.deeplink.Resource
import com.squareup.moshi.Moshi
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.zallatra.PropertyProjectPreview
import no.talvevex.obosapp.models.zallatra.ElteLinPreview
import no.talvevex.obosapp.scenes.zallatra.eltelin.BiddingState
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinDetailFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsViewModel
import no.talvevex.obosapp.scenes.preemption.housingad.CaseNumberResult
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdViewModel
import retrofit2.HttpException
import prinotro.PurchaseModelMatchPredicate

/**
 * kind picks the branch, with casts as in MultiCallback. Any kind other than 0 to 4 is treated as
 * a ElteLinPreview check.
 */
class ErrorMappingCallback(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val e = value as Exception
            val b = target as HousingAdViewModel
            // The body is read only for a 400; any other HTTP code gives GENERIC, and a failed
            // host lookup gives NO_INTERNET.
            val error = when (e) {
                is HttpException -> if (e.code() == 400) {
                    val c = e.response()?.errorBody()
                    val parsed = if (c != null) {
                        val a = Moshi.Builder()
                        val adapter = a.build().adapter(MappedError::class.java)
                        adapter.fromJson(c.string())
                    } else null
                    // When the 400 has no error body, or the adapter yields null,
                    // PREEMPTION_GENERIC is used instead, so a 400 always posts some error.
                    parsed ?: MappedError(ErrorKind.PREEMPTION_GENERIC)
                } else MappedError(ErrorKind.GENERIC)
                is UnknownHostException -> MappedError(ErrorKind.NO_INTERNET)
                else -> MappedError(ErrorKind.GENERIC)
            }
            b.caseNumberEvents.post(CaseNumberResult.Failure(error))
            Unit
        }
        1 -> {
            val e = value as Exception
            val g = target as BenefitsViewModel
            val error = AppUtils.toHttpError(e)
            // Unlike kinds 0 and 2, this branch sets the error state directly on the state's
            // value, with no event and no coroutine.
            g.benefitListState.value = Resource.Error(error)
            Unit
        }
        2 -> {
            val e = value as Exception
            val u = target as InvoiceViewModel
            // The failure is handled in a coroutine in the view model's scope, with the exception
            // passed into FetchMembershipsFailure.
            u.viewModelScope.launch(block = InvoiceViewModel.FetchMembershipsFailure(u, e))
            Unit
        }
        3 -> {
            val preview = value as PropertyProjectPreview
            val t = target as TalvaVioViewModel
            // With a range of exactly 0 to 10 000 000, every preview is kept and its list is left
            // untouched. Any other bound, for example a maxPrice of 5 000 000, filters the
            // assignments through PriceRangePredicate.
            if (t.minPrice == 0L && t.maxPrice == 10_000_000L) {
                true
            } else {
                val r = PriceRangePredicate(t)
                val filteredSalesAssignments = preview.filteredSalesAssignments
                val o1 = if (filteredSalesAssignments != null) {
                    val destination = ArrayList<ElteLinPreview>()
                    for (o2 in filteredSalesAssignments) {
                        val o3 = o2
                        if ((r.invoke(o2)) as Boolean) destination.add(o3)
                    }
                    destination
                } else null
                // The preview is changed in place: its list becomes the kept entries, or stays
                // null if it was null.
                preview.filteredSalesAssignments = o1
                // The preview is kept only if at least one assignment remains, so an emptied or
                // null list gives false. For example, with two assignments and one in range, the
                // result is true and the list holds that one entry.
                val v3 = preview.filteredSalesAssignments?.isNotEmpty() == true
                v3
            }
        }
        4 -> {
            val i = value as BiddingState
            val fragment = target as ElteLinDetailFragment
            // Only Regular and BiddingEmpty change the views; any other state leaves them
            // as they are.
            when (i) {
                is BiddingState.Regular -> {
                    // The binding is fetched and null-checked before each view change, so when
                    // there is no binding, none of these views is touched.
                    val w = (fragment.binding as ElteLinDetailBinding?)
                    val button = w?.button
                    val r = button
                    if (r != null) {
                        r.mode = ButtonTone.DARK
                        r.text = fragment.getString(R.string.elteLinDetail_bidButton_title_notLoggedIn)
                        r.align = ButtonAlign.FULL_WIDTH
                        r.modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                        r.onClick = ElteLinClickAction(i, 1, fragment)
                    }
                    val w01 = (fragment.binding as ElteLinDetailBinding?)
                    val b0 = w01?.infoText
                    if (b0 != null) b0.setText(fragment.getString(R.string.elteLinDetail_biddingNotOpen_info_notLoggedInt))
                    val w02 = (fragment.binding as ElteLinDetailBinding?)
                    val b1 = w02?.bidLayout
                    val c = b1
                    if (c != null) AppUtils.show(c)
                }
                is BiddingState.BiddingEmpty -> {
                    val w0 = (fragment.binding as ElteLinDetailBinding?)
                    val b2 = w0?.bidLayout
                    val d = b2
                    // Hides the bid layout and sets the divider's padding to zero on all four
                    // sides.
                    if (d != null) AppUtils.hide(d)
                    val w01 = (fragment.binding as ElteLinDetailBinding?)
                    val v1 = w01?.divider
                    val e2 = v1
                    if (e2 != null) e2.setPadding(0, 0, 0, 0)
                }
            }
            Unit
        }
        else -> {
            val preview = value as ElteLinPreview
            val c = target as SalesAssignmentsViewModel
            val n = PurchaseModelMatchPredicate()
            // Only filters of type HousingFilter.PurchaseModel count. Models with no purchaseModel
            // or no name are left out of the name list.
            val selectedModels = c.selectedPurchaseModels
                .mapNotNull { (it.filter as? HousingFilter.PurchaseModel)?.type }
            val selectedPurchaseModels: MutableList<String> = selectedModels
                .mapNotNull { it.purchaseModel?.purchaseModelName }
                .toMutableList()
            // Selecting ALL keeps every preview without calling the predicate. For example, the
            // selections [ALL, X] give true even when X does not match.
            val result = if (!selectedModels.contains(PurchaseModel2.ALL)) {
                n.invoke(selectedPurchaseModels, preview) as Boolean
            } else true
            result
        }
    }
}
