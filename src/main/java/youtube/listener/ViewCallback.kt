/*
 * View hook: onAttach receives a view and a callback, then onEnter.
 */
package youtube.listener

import android.view.View

interface ViewCallback {
    fun onAttach(view: View, attachment: () -> Unit)
    fun onEnter()
}
