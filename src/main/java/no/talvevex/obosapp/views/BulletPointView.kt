/*
 * Compound view that inflates a bullet-point layout into itself and sets up its icon and text
 * once, at construction, from XML attributes. Attributes are read by index from
 * ObosStyleables.BulletPointView: an icon resource, text, a text color and an icon tint, with each
 * color falling back to a color resource, plus an optional top margin for the icon.
 */
package no.talvevex.obosapp.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import net.invisibleapp.obos.R
import styleables.ObosStyleables

class BulletPointView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val iconView: ImageView?
    private val textView: TextView?

    init {
        val view = inflate(getContext(), R.layout.view_bullet_point, this)
        iconView = view.findViewById(R.id.icon)
        textView = view.findViewById(R.id.text)

        val typedArray = context.obtainStyledAttributes(attrs, ObosStyleables.BulletPointView, 0, 0)
        val resId = typedArray.getResourceId(1, 0)
        // 0 means no icon attribute was given, so the layout's own image stays.
        if (resId != 0) {
            iconView?.setImageResource(resId)
        }

        val text = typedArray.getString(3)
        if (text != null) {
            textView?.text = text
        }

        val textColor = typedArray.getColor(0, ContextCompat.getColor(getContext(), R.color.text_color))
        textView?.setTextColor(textColor)

        val iconTintListColor = typedArray.getColor(2, ContextCompat.getColor(getContext(), R.color.main_black))
        iconView?.imageTintList = ColorStateList.valueOf(iconTintListColor)

        val ems = typedArray.getDimension(4, 0f)
        // Zero means unset; the dimension is already in pixels, is truncated to an int, and
        // changes only the icon's top margin.
        if (ems != 0f) {
            val lp = iconView?.layoutParams as LayoutParams
            lp.topMargin = ems.toInt()
        }

        // The TypedArray goes back to the system pool here, so this must follow the last read.
        typedArray.recycle()
    }
}
