package youtube.listener

import housing.HousingProjectViewModel
import android.view.View

/**
 * onAttach receives the view with its attachment; onEnter takes no arguments.
 */
interface ViewCallback {
    fun onAttach(view: View, attachment: HousingProjectViewModel.Attachment)
    fun onEnter()
}
