package no.talvevex.obosapp.views.viewstate

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import no.talvevex.obosapp.R

/**
 * A panel laid over a screen that shows the screen's [ViewState]: a spinner with a message while
 * loading; a message with a retry link when something failed; hidden once the content is there.
 */
class ViewStateHandler @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val progressView = ProgressBar(context)
    private val titleView = TextView(context).apply { gravity = Gravity.CENTER }
    private val messageView = TextView(context).apply { gravity = Gravity.CENTER }
    private val actionView = TextView(context).apply {
        gravity = Gravity.CENTER
        text = context.getString(R.string.view_state_retry)
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(progressView)
        addView(titleView)
        addView(messageView)
        addView(actionView)
        titleView.visibility = View.GONE
        actionView.visibility = View.GONE
    }

    fun setState(state: ViewState) {
        when (state) {
            is LoadingState -> {
                progressView.visibility = View.VISIBLE
                titleView.visibility = View.GONE
                actionView.visibility = View.GONE
                messageView.text = state.message
                visibility = View.VISIBLE
            }
            is MessageAction -> {
                progressView.visibility = View.GONE
                titleView.text = state.title
                titleView.visibility = View.VISIBLE
                messageView.text = state.message
                actionView.visibility = View.VISIBLE
                actionView.setOnClickListener { state.action() }
                visibility = View.VISIBLE
            }
            MessageHidden -> visibility = View.GONE
        }
    }
}
