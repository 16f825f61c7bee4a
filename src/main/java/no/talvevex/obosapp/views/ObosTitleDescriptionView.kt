/*
 * A LinearLayout that inflates a title and subtitle pair into itself and exposes properties that
 * write text, visibility and colour straight into the bound text views. The init block inflates
 * the binding before the secondary constructor body runs, so the setters called while reading the
 * XML attributes can already reach the views.
 */
package no.talvevex.obosapp.views

import app.bindings.TitleDescriptionViewBinding
import app.deeplink.getInflater
import app.deeplink.hide
import app.deeplink.show
import styleables.ObosStyleables
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ObosTitleDescriptionView : LinearLayout {
    private val binding: TitleDescriptionViewBinding
    var title: String? = null
        set(value) {
            field = value
            binding.tvTitleDescriptionViewTitle.text = value
        }
    var subTitle: String? = null
        set(value) {
            field = value
            // When the attribute is absent, getString returns null, which hides the subtitle and
            // leaves only the title visible.
            if (value == null) binding.tvTitleDescriptionViewSubtitle.hide()
            else {
                binding.tvTitleDescriptionViewSubtitle.text = value
                binding.tvTitleDescriptionViewSubtitle.show()
            }
        }
    var tintColor: Int? = null
        set(value) {
            field = value
            // Null leaves the current colours as they are; a colour recolours both lines together.
            if (value != null) {
                binding.tvTitleDescriptionViewTitle.setTextColor(value)
                binding.tvTitleDescriptionViewSubtitle.setTextColor(value)
            }
        }


    init {
        binding = TitleDescriptionViewBinding.inflate(context.getInflater(), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.obtainStyledAttributes(
            attrs,
            ObosStyleables.TITLE_DESCRIPTION_VIEW,
            0, 0
        ).apply {
            title = getString(1)
            subTitle = getString(0)
            // When attribute 2 is true, the root is set to vertical orientation and both text
            // views get MATCH_PARENT width with zero margins.
            val horizontalLayout = getBoolean(2, false)
            if (horizontalLayout) {
                val layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(0, 0, 0, 0)
                binding.root.orientation = VERTICAL
                binding.tvTitleDescriptionViewTitle.layoutParams = layoutParams
                binding.tvTitleDescriptionViewSubtitle.layoutParams = layoutParams
            }
            recycle()
        }
    }
}
