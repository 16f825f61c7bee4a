/*
 * Builds its screen by inflating a layout, then checking that two text views and a button exist
 * before binding the root and button and attaching a click listener. A failed check throws instead
 * of showing a partial screen.
 */
package no.talvevex.obosapp.scenes.appoutdated

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.ForceUpdateBinding
import ui.BaseActivity
import ui.ForceUpdateClickListener
import app.bindings.ViewFinder

class ForceUpdateActivity : BaseActivity() {
    lateinit var binding : ForceUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131492892, null, false)
        // id of the view currently looked up, reported if it is missing
        var missingId = 2131296270
        // Each passed check moves missingId to the next id, so on failure it holds the first id
        // not found.
        if (ViewFinder.findChildViewById<TextView>(view, 2131296270) != null) {
            missingId = 2131296271
            if (ViewFinder.findChildViewById<TextView>(view, 2131296271) != null) {
                missingId = 2131296464
                val button = ViewFinder.findChildViewById<Button>(view, 2131296464)
                if (button != null) {
                    // The cast needs a ConstraintLayout root, or it throws ClassCastException.
                    binding = ForceUpdateBinding(view as ConstraintLayout, button)
                    setContentView(binding.root)

                    binding.button.setOnClickListener(ForceUpdateClickListener(0, this))
                    return
                }
            }
        }
        // Reached only after a null lookup; the resource name makes the message readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
