package app.housing.listeners

import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdFragment

/**
 * Lowers the ad's bottom sheet while the page scrolls down and raises it when it scrolls up; the
 * fragment's debouncer applies the new state once scrolling pauses.
 */
class ScrollChangeListener(private val fragment: HousingAdFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.sheetState = if (scrollY > oldScrollY) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
        fragment.debouncer.trigger()
    }
}
