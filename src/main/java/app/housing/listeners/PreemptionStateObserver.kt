/*
 * Reacts to observed values for two screens, chosen by kind. With kind 0 each CaseNumberResult of
 * a withdraw request updates the housing ad fragment: Loading and Success switch captions in the
 * info dialog, and Failure dismisses the dialog and shows an error in the status panel. Any other
 * kind treats the value as a signal to refresh the three expandable sections of the housing filter
 * fragment.
 */
package app.housing.listeners

import android.view.View
import androidx.lifecycle.Observer
import app.base.BaseBindingFragment
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.preemption.housingad.CaseNumberResult
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdFragment
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment

// kind selects whether this observes the withdraw status or the filter refresh flag
class PreemptionStateObserver(
  private val fragment: BaseBindingFragment<*>,
  private val kind: Int
) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    when (kind) {
      0 -> {
        val t = value as CaseNumberResult
        val housingAdFragment = fragment as HousingAdFragment
        when (t) {
          is CaseNumberResult.Loading -> {
            with(housingAdFragment) {
              // infoDialog and its binding can both be null, so each change is silently skipped
              // when either is missing.
              with(infoDialog) {
                this?.binding?.captionTwo?.visibility = View.INVISIBLE
                this?.binding?.captionThree?.visibility = View.VISIBLE
              }
            }
          }
          is CaseNumberResult.Success -> {
            with(housingAdFragment) {
              with(infoDialog) {
                this?.binding?.captionThree?.visibility = View.INVISIBLE
                this?.binding?.captionTwo?.visibility = View.INVISIBLE
                this?.binding?.secondRow?.visibility = View.VISIBLE
                // On success the action button only dismisses the dialog, and dismissAction is set
                // to restore the bottom sheet to sheetState.
                this?.binding?.actionButton?.setOnClickListener {
                  this?.dismiss()
                }
              }
              infoDialog?.dismissAction = {
                bottomSheetBehavior?.state = sheetState
              }
            }
          }
          is CaseNumberResult.Failure -> {
            with(housingAdFragment) {
              infoDialog?.dismiss()
              // The error kind's ordinal picks the message: 0 builds a sentence from three string
              // resources joined by ". " and " ", while 1 and 2 show the soft error text; tapping
              // the panel hides it again.
              when (t.error.kind.ordinal) {
                0 -> binding?.statusPanel?.let { statusPanel ->
                  statusPanel.text = buildString {
                    append(getString(2131952085))
                    append(". ")
                    append(getString(2131952083))
                    append(" ")
                    append(getString(2131952082))
                  }
                  statusPanel.icon = R.drawable.ic_close_circle
                  statusPanel.setOnClickLister { statusPanel.visibility = View.GONE }
                  statusPanel.visibility = View.VISIBLE
                }
                1, 2 -> binding?.statusPanel?.let { statusPanel ->
                  statusPanel.text = getString(R.string.preemption_create_application_soft_error)
                  statusPanel.icon = R.drawable.ic_close_circle
                  statusPanel.setOnClickLister { statusPanel.visibility = View.GONE }
                  statusPanel.visibility = View.VISIBLE
                }
                else -> throw NoWhenBranchMatchedException()
              }
            }
          }
        }
      }
      else -> {
        value as Boolean
        val filterFragment = fragment as HousingFilterFragment
        // The value only has to be a Boolean; each emission refreshes all three sections whether
        // it is true or false.
        filterFragment.sortingOrderExpanded.refresh()
        filterFragment.roomCountExpanded.refresh()
        filterFragment.buildingTypeExpanded.refresh()
      }
    }
  }
}
