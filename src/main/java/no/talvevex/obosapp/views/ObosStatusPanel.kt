/*
 * Panel with an optional icon, a text line, a button and a custom background, set up from XML and
 * partly from code. init inflates view_obos_status_panel, binds it and applies the attributes, and
 * the icon is made visible only when an icon attribute is given. Callers register the button
 * action through setOnClickLister, which uses the private clickHandler setter to attach the click
 * listener.
 */
package no.talvevex.obosapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.ObosStatusPanelBinding
import app.deeplink.AppUtils
import net.invisibleapp.obos.R
import styleables.ObosStyleables

class ObosStatusPanel(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    var clickHandler: (() -> Unit)? = null
        private set(value) {
            field = value
            // Each assignment replaces the button's listener, and the lambda captures the new
            // value, so assigning null leaves a listener that does nothing.
            binding.button.setOnClickListener {
                value?.invoke()
            }
        }

    var icon: Int? = null
        set(value) {
            field = value
            // A null icon stores the field and returns early, leaving the image as it was; unlike
            // the attribute path, this never changes visibility.
            binding.iconImage.setImageResource(value ?: return)
        }

    var text: String = ""
        set(value) {
            field = value
            binding.textview.text = value
        }

    private val binding: ObosStatusPanelBinding

    init {
        AppUtils.getInflater(context).inflate(R.layout.view_obos_status_panel, this, false).apply {
            addView(this)
            binding = ObosStatusPanelBinding.bind(this)
        }

        val typed = context.obtainStyledAttributes(attrs, ObosStyleables.ObosStatusPanel, 0, 0).apply {
            val resId = getResourceId(3, 0)
            if (resId != 0) {
                binding.iconImage.setImageResource(resId)
                binding.iconImage.visibility = View.VISIBLE
            }

            // The attribute text is written straight to the view, so the text property still reads
            // empty after init; getText keeps any styling in the resource.
            val text = getText(1)
            if (text != null) {
                binding.textview.text = text
            }

            val buttonText = getString(2)
            if (buttonText != null) {
                binding.button.text = buttonText
            }

            val background = getDrawable(0)
            // Without a background attribute, the container keeps its layout background.
            if (background != null) {
                binding.container.background = background
            }
        }

        typed.recycle()
    }

    fun setOnClickLister(clickHandler: () -> Unit) {
        this.clickHandler = clickHandler
    }
}
