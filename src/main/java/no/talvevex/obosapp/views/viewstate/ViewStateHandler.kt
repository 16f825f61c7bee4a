/*
 * Stacks a spinner, a message and a button vertically and centred, and setState picks which of
 * them show for each ViewState. Loading shows the spinner and message and hides the button. A
 * message action hides the spinner and wires the button to the state's lambda. Hidden collapses
 * the whole panel. The other two branches make the panel visible again, so a panel hidden earlier
 * comes back with the next state.
 */
package no.talvevex.obosapp.views.viewstate

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A panel laid over a screen that shows the screen's [ViewState]: a spinner with a message while
 * loading, a message with a button, or nothing once the content is there.
 */
class ViewStateHandler @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val progressView = ProgressBar(context)
    private val messageView = TextView(context).apply { gravity = Gravity.CENTER }
    private val actionButton = Button(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(progressView)
        addView(messageView)
        addView(actionButton)
    }

    fun setState(state: ViewState) {
        when (state) {
            is LoadingState -> {
                progressView.visibility = View.VISIBLE
                messageView.text = state.message
                actionButton.visibility = View.GONE
                visibility = View.VISIBLE
            }
            is MessageAction -> {
                progressView.visibility = View.GONE
                messageView.text = state.title
                actionButton.text = state.actionText
                // Replaces any earlier listener, so the button runs only the latest state's
                // action.
                actionButton.setOnClickListener { state.actionView() }
                actionButton.visibility = View.VISIBLE
                visibility = View.VISIBLE
            }
            MessageHidden -> visibility = View.GONE
        }
    }
}
