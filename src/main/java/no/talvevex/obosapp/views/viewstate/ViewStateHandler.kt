package no.talvevex.obosapp.views.viewstate

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A panel laid over a screen that shows the screen's [ViewState]: a spinner with a message while
 * loading; hidden once the content is there.
 */
class ViewStateHandler @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val messageView = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(ProgressBar(context))
        addView(messageView)
    }

    fun setState(state: ViewState) {
        when (state) {
            is LoadingState -> {
                messageView.text = state.message
                visibility = View.VISIBLE
            }
            MessageHidden -> visibility = View.GONE
        }
    }
}
