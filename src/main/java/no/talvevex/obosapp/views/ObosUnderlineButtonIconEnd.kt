/*
 * A LinearLayout holding a title and an end icon, filled from XML attributes once the binding is
 * inflated in init. Its properties push text, icon, tint and colours into the bound views, and
 * null leaves each one unchanged.
 */
package no.talvevex.obosapp.views

import app.bindings.UnderlineButtonIconEndBinding
import app.deeplink.getInflater
import styleables.ObosStyleables
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout

class ObosUnderlineButtonIconEnd @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {
    private val binding: UnderlineButtonIconEndBinding

    var title: String? = null
        set(value) {
            field = value
            binding.title.text = value
        }

    var icon: Int? = null
        set(value) {
            field = value
            if (value != null)
                binding.icon.setImageResource(value)
        }

    /**
     * This ties the underline colour to the text colour. Setting underLineColor afterwards changes
     * the underline alone, but setting textColor later overwrites it again.
     */
    var textColor: Int? = null
        set(value) {
            field = value
            if (value != null) {
                binding.title.underLineColor = value
                binding.title.setTextColor(value)
            }
        }

    /**
     * The colour is wrapped in a single-state ColorStateList, so the icon keeps this tint in every
     * state.
     */
    var tintColor: Int? = null
        set(value) {
            field = value
            if (value != null)
                binding.icon.imageTintList = ColorStateList.valueOf(value)
        }

    var underLineColor: Int? = null
        set(value) {
            field = value
            if (value != null)
                binding.title.underLineColor = value
        }



    /**
     * Inflation must come first, because the setters called below write into the binding.
     */
    init {
        binding = UnderlineButtonIconEndBinding.inflate(context.getInflater(), this, true)
        context.obtainStyledAttributes(
            attrs,
            ObosStyleables.UNDERLINE_BUTTON_ICON_END,
            0, 0
        ).apply {
            title = getString(1);
            // A missing attribute gives 0, not null, so the icon setter still runs and passes 0 to
            // setImageResource.
            icon = getResourceId(0, 0);
            recycle()
        }
    }
}
