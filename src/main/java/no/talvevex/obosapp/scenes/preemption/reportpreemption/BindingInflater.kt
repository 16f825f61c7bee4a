/*
 * Inflates the layout for the sent-report screen and builds its view binding by looking up each
 * required child by id. Any missing child stops the build with a NullPointerException that names
 * the view's resource. The views text and title must be present, but they are not passed to the
 * binding. PreemptionReportSentFragment uses this function as its bindingInflater.
 */
package no.talvevex.obosapp.scenes.preemption.reportpreemption

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import no.talvevex.obosapp.R
import no.talvevex.obosapp.compose.components.ViewBomb
import no.talvevex.obosapp.compose.components.ViewButton
import app.bindings.FragmentPreemptionReportSentBinding

internal fun BindingInflater(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentPreemptionReportSentBinding {
    // The layout is inflated with attachToParent false, so inflate returns the layout root rather
    // than parent. When attach is set, the root is added to parent by hand on the next lines.
    val view: View = inflater.inflate(R.layout.fragment_preemption_report_sent, parent, /* attachToParent= */ false)
    if (attach) {
        // If attach is true, parent must not be null, or the !! operator throws.
        parent!!.addView(view)
    }
    // The lookups run in a fixed order, and the first missing id stops the rest. For example, a
    // layout missing both second_button and icon fails on second_button, and only that name
    // appears in the message.
    val button = ViewBindings.findChildViewById<ViewButton>(view, R.id.button) ?: run {
        val id = R.id.button
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
    val secondButton = ViewBindings.findChildViewById<ViewButton>(view, R.id.second_button) ?: run {
        val id = R.id.second_button
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
    val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon) ?: run {
        val id = R.id.icon
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
    // Required in the layout, but not kept in the binding
    ViewBindings.findChildViewById<TextView>(view, R.id.text) ?: run {
        val id = R.id.text
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
    val text2 = ViewBindings.findChildViewById<TextView>(view, R.id.text_2) ?: run {
        val id = R.id.text_2
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
    // Required in the layout, but not kept in the binding
    ViewBindings.findChildViewById<TextView>(view, R.id.title) ?: run {
        val id = R.id.title
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
    val topBomb = ViewBindings.findChildViewById<ViewBomb>(view, R.id.top_bomb) ?: run {
        val id = R.id.top_bomb
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
    // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
    // thrown.
    return FragmentPreemptionReportSentBinding(
        view as ConstraintLayout,
        button,
        secondButton,
        icon,
        text2,
        topBomb
    )
}
