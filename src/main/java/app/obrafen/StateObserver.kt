/*
 * Drives the fragment's error layout from ProjectsEvent values. Refresh hides the layout. Dismiss
 * and Reset each set a header and body text and show the info text and the layout; they differ in
 * what they do with the error button. Every view change is guarded on the binding, so nothing on
 * screen changes while it is null. Any value that is not a ProjectsEvent makes the cast throw.
 */
package app.obrafen

import androidx.lifecycle.Observer
import app.bindings.ZallaTraBinding
import app.deeplink.AppUtils
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.zallatra.AnchorItem
import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment
import no.talvevex.obosapp.scenes.zallatra.ProjectsEvent

class StateObserver(private val fragment: ZallaTraFragment) : Observer<Any?> {
    override fun onChanged(state: Any?) {
        val eventState = state as ProjectsEvent
        val binding = fragment.binding
        when (eventState) {
            is ProjectsEvent.Refresh -> {
                if (binding != null) {
                    // Refresh touches only errorLayout. The header, text, button and infoText keep
                    // their last state until the next Dismiss or Reset.
                    AppUtils.hide(binding.errorLayout)
                }
            }
            is ProjectsEvent.Dismiss -> {
                if (binding != null) {
                    binding.errorHeader.setText(fragment.getString(R.string.housing_projects_errorpage_header))
                }
                if (binding != null) {
                    binding.errorText.setText(fragment.getString(R.string.housing_projects_errorpage_textbody))
                }
                if (binding != null) {
                    AppUtils.show(binding.errorButton)
                }
                if (binding != null) {
                    // The listener reads fragment.project when the button is tapped, not when this
                    // event arrives.
                    binding.errorButton.setOnClickListener {
                        // Opens the project's page on the web.
                        fragment.handleAnchorItem(AnchorItem.Regular(fragment.project?.urlType))
                    }
                }
                if (binding != null) {
                    AppUtils.show(binding.infoText)
                }
                if (binding != null) {
                    AppUtils.show(binding.errorLayout)
                }
            }
            is ProjectsEvent.Reset -> {
                if (binding != null) {
                    binding.errorHeader.setText(fragment.getString(R.string.housing_projects_connection_errorpage_header))
                }
                if (binding != null) {
                    binding.errorText.setText(fragment.getString(R.string.housing_projects_connection_errorpage_textbody))
                }
                if (binding != null) {
                    // Reset hides the button but leaves any click listener set by an earlier
                    // Dismiss in place.
                    AppUtils.hide(binding.errorButton)
                }
                if (binding != null) {
                    AppUtils.show(binding.infoText)
                }
                if (binding != null) {
                    AppUtils.show(binding.errorLayout)
                }
            }
        }
    }

}
