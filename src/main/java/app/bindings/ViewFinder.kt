package app.bindings

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks up a child view by id, as the binding classes do.
 */
object ViewFinder {
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
