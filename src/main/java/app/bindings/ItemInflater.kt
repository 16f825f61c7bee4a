package app.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates a layout with the inflater of the given view's context.
 */
object ItemInflater {
    @JvmStatic
    fun inflate(contextView: View, layout: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(contextView.context).inflate(layout, root, attachToRoot)
}
