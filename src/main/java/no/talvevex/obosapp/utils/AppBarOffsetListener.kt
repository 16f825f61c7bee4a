package no.talvevex.obosapp.utils

import com.google.android.material.appbar.AppBarLayout

/**
 * Its single override ignores the AppBarLayout passed to it and never lets the bar be dragged.
 */
class AppBarOffsetListener : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return false
    }
}
