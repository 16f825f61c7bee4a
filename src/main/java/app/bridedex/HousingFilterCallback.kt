/*
 * Single-argument callbacks dispatched by caseIndex, each casting p1 and target to its own types.
 * They parse a typed maximum price, drive a confirm button and checkbox from one boolean, launch
 * an in-app review flow, and validate a changed e-mail address. They also navigate to an article
 * link and show or hide a price model list. Case 3 returns a Boolean; every other case returns
 * Unit.
 */
package app.bridedex

import androidx.navigation.fragment.findNavController
import app.base.BaseBindingFragment
import no.talvevex.obosapp.databinding.FragmentPreemptionConfirmBeforeReportBinding
import app.bindings.HousingFilterBinding
import app.bindings.ElteLinDetailBinding
import app.deeplink.AppUtils
import app.injection.ArticleDestination
import com.google.android.play.core.review.ReviewInfo
import no.talvevex.obosapp.scenes.benefits.ArticleFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.PriceModelInfoListState
import no.talvevex.obosapp.scenes.zallatra.eltelin.PriceModelItem
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinDetailFragment
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmBeforeReportFragment
import java.util.regex.Pattern

/** Fragment callbacks, selected by [caseIndex]. */
class HousingFilterCallback(
    val caseIndex: Int,
    val target: Any,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val newText = p1 as String
                val fragment = target as HousingFilterFragment
                // Text containing a digit is stripped with numberFromTextRegex and parsed. toLong
                // throws NumberFormatException if what remains is not a whole number within Long
                // range.
                if (AppUtils.containsDigit(newText)) {
                    fragment.maxPrice =
                        fragment.numberFromTextRegex.replace(newText, "").toLong()
                    // The field is rewritten with the kroner formatting of the value just parsed.
                    fragment.binding?.let { binding ->
                        (binding as HousingFilterBinding).priceFilter?.maxPriceInput?.let { editText ->
                            editText.setFormattedText(AppUtils.formatKroner(fragment.maxPrice))
                        }
                    }
                } else {
                    // Text with no digit sets the maximum to 0 and leaves the field as typed.
                    fragment.maxPrice =
                        0L
                }
                Unit
            }

            1 -> {
                val enabled = p1 as Boolean
                val fragment = target as PreemptionConfirmBeforeReportFragment
                // The button's enabled state and the checkbox both take the same boolean, so they
                // always change together.
                fragment.binding?.let { binding ->
                    (binding as FragmentPreemptionConfirmBeforeReportBinding).primaryButton.enable = enabled
                }
                fragment.binding?.let { binding ->
                    (binding as FragmentPreemptionConfirmBeforeReportBinding).confirmCheckbox.checked = enabled
                }
                Unit
            }

            2 -> {
                val reviewInfo = p1 as ReviewInfo
                val fragment = target as BaseBindingFragment<*>
                // requireActivity throws if the fragment is not attached when the review info
                // arrives.
                fragment.reviewManager.getReviewClient().launchReviewFlow(fragment.requireActivity(), reviewInfo)
                Unit
            }

            3 -> {
                // A valid e-mail address that differs from the current one
                val email = p1 as String
                // Here target holds the current address. An unchanged address returns false at
                // once, so the pattern is compiled only for a changed one, and again on each such
                // call.
                if ((target as String) != email) {
                    val pattern = Pattern.compile("((\"[^\"]+\")|(([a-zA-Z0-9!#$%&'*+\\-=?^_`{|}~])+(\\.([a-zA-Z0-9!#$%&'*+\\-=?^_`{|}~])+)*))@(((([a-zA-Z0-9]\\.)|([a-zA-Z0-9]([a-zA-Z0-9\\-]{0,61})[a-zA-Z0-9]\\.))*([a-zA-Z0-9]([a-zA-Z0-9\\-]{0,61})[a-zA-Z0-9]\\.)([a-zA-Z]{2,6}))|((\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})))")
                    pattern.matcher(email).matches()
                } else {
                    false
                }
            }

            4 -> {
                val link = p1 as String
                val fragment = target as ArticleFragment
                fragment.findNavController().navigate(ArticleDestination(link, null))
                Unit
            }

            else -> {
                // An empty list hides the price models; a regular list fills and shows them.
                val state = p1 as PriceModelInfoListState
                val fragment = target as ElteLinDetailFragment
                when (state) {
                    is PriceModelInfoListState.EmptyPriceModelInfoList -> {
                        (fragment.binding as ElteLinDetailBinding?)?.priceModelList?.let { list ->
                            AppUtils.hide(list)
                        }
                    }

                    is PriceModelInfoListState.Regular -> {
                        // Items are set before the single-item check so that the selection refers
                        // to the new list. notifyDataSetChanged runs last so that both the items
                        // and the selection are drawn.
                        fragment.priceModelAdapter?.let { adapter ->
                            val items = state.priceModelInfoList
                            adapter.items = items
                            // A single price model is selected right away
                            if (items.size == 1 && items.first() is PriceModelItem.RegularItem) {
                                // For example, a list holding one RegularItem is preselected,
                                // while two items, or one item of another kind, leave the
                                // selection as it was.
                                adapter.selectedItem = items.first()
                            }
                            adapter.notifyDataSetChanged()
                        }
                        (fragment.binding as ElteLinDetailBinding?)?.priceModelList?.let { list ->
                            AppUtils.show(list)
                        }
                    }
                }
                Unit
            }
        }
}
