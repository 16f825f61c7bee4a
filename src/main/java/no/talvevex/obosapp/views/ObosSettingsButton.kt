/*
 * Row-style button with an icon and a title, inflated from view_obos_settings_button and bound
 * through IconRowBinding. The icon and title come from XML attributes once, in init. imageRotation
 * and tintColor can be changed later and take effect on the icon at once. iconView and titleView
 * are found by id apart from the binding and are open to outside code.
 */
package no.talvevex.obosapp.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.IconRowBinding
import app.deeplink.AppUtils
import net.invisibleapp.obos.R
import styleables.ObosStyleables

class ObosSettingsButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: IconRowBinding
    val iconView: ImageView?
    val titleView: TextView?

    init {
        // Inflating with attachToRoot false returns the row itself, which is then added as a child
        // and bound.
        AppUtils.getInflater(context).inflate(R.layout.view_obos_settings_button, this, false).apply {
            addView(this)
            binding = IconRowBinding.bind(this)
        }

        iconView = findViewById(R.id.icon_image)
        titleView = findViewById(R.id.title)

        val typed = context.obtainStyledAttributes(attrs, ObosStyleables.ObosSettingsButton, 0, 0).apply {

            val resId = getResourceId(0, 0)
            // 0 means no icon attribute, so the layout's default image stays.
            if (resId != 0) {
                iconView?.setImageResource(resId)
            }

            val text = getString(1)
            if (text != null) {
                titleView?.text = text
            }

        }

        typed.recycle()
    }

    var imageRotation: Float? = null
        set(value) {
            field = value
            // A null rotation only updates the field; the icon keeps its last rotation.
            field?.let {
                binding.iconView.rotation = it
            }
        }

    var tintColor: Int? = null
        set(value) {
            field = value
            // A null tint likewise leaves the current tint on the icon.
            value?.let {
                binding.iconView.imageTintList = ColorStateList.valueOf(it)
            }
        }
}
