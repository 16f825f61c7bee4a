package prinotro

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {
    /**
     * Expands the bottom sheet dialog when it is shown and skips its collapsed state.
     *
     * @param di The dialog that was shown.
     */
    override fun onShow(di: DialogInterface) {
        // Throws ClassCastException if the dialog is not a BottomSheetDialog.
        val bottomSheetDialog = di as BottomSheetDialog
        // The cast throws if the dialog has no view with this id.
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Dragging down from expanded hides the sheet instead of stopping at collapsed.
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
