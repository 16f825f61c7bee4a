/*
 * Layout behavior, built from a context and XML attributes, that keeps the standard AppBarLayout
 * handling but stops users from dragging the bar.
 */
package no.talvevex.obosapp.utils

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

class FixedAppBarLayoutBehavior(context: Context, attributeSet: AttributeSet): AppBarLayout.Behavior(context, attributeSet) {
    init {
        // Swaps in AppBarOffsetListener, which refuses every drag.
        setDragCallback(AppBarOffsetListener())
    }
}
