package app.ui.components

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * A long snackbar shown above the given anchor view (for example the bottom navigation), or at the
 * bottom of [view] when there is no anchor.
 */
object CustomSnackbar {
    fun make(view: View, message: String, anchorView: View?): Snackbar =
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAnchorView(anchorView)
}
