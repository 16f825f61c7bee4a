/*
 * Builds FragmentPushDialogBinding by hand from the fragment_push_dialog layout: it inflates the
 * layout, optionally attaches it, checks that six required child views exist, and wraps the root
 * together with the two buttons. PushDialogFragment uses it as its bindingInflater.
 */
package no.talvevex.obosapp.scenes.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.bindings.FragmentPushDialogBinding
import no.talvevex.obosapp.R
import no.talvevex.obosapp.compose.components.ViewButton
import no.talvevex.obosapp.views.viewstate.ViewStateHandler

object PushDialogInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPushDialogBinding {
    override operator fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): FragmentPushDialogBinding = run {
        // Always inflated with attach set to false; attaching is done explicitly below, so a null
        // parent is fine unless p3 is true, in which case p2!! throws.
        val rootView = p1.inflate(R.layout.fragment_push_dialog, p2, false)
        if (p3) {
            p2!!.addView(rootView)
        }

        // Fails fast with an exception whose message carries the resource name of the missing ID.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        val idAcceptButton: Int = R.id.accept_button
        val acceptButton: ViewButton = ViewBindings.findChildViewById(rootView, idAcceptButton)
            ?: missingView(idAcceptButton)

        val idDeclineButton: Int = R.id.decline_button
        val declineButton: ViewButton = ViewBindings.findChildViewById(rootView, idDeclineButton)
            ?: missingView(idDeclineButton)

        // The hero image, status texts and state container are looked up only to confirm they
        // exist; the binding keeps just the root and the two buttons.
        val idHeroImage: Int = R.id.heroImage
        val heroImage: ImageView = ViewBindings.findChildViewById(rootView, idHeroImage)
            ?: missingView(idHeroImage)

        val idStatusBody: Int = R.id.status_body
        val statusBody: TextView = ViewBindings.findChildViewById(rootView, idStatusBody)
            ?: missingView(idStatusBody)

        val idStatusHeading: Int = R.id.status_heading
        val statusHeading: TextView = ViewBindings.findChildViewById(rootView, idStatusHeading)
            ?: missingView(idStatusHeading)

        val idStateContainer: Int = R.id.stateContainer
        val stateContainer: ViewStateHandler = ViewBindings.findChildViewById(rootView, idStateContainer)
            ?: missingView(idStateContainer)

        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        FragmentPushDialogBinding(
            rootView as ConstraintLayout,
            acceptButton,
            declineButton,
        )
    }
}
