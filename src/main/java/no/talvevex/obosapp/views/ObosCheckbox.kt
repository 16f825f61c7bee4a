/*
 * Checkbox with a label whose state is held in the checked property; the inner CheckBox only
 * mirrors it. The box and the label both flip that property on click, and the setter syncs the box
 * and notifies checkedChangeListener only on a real change. The initial state and label come from
 * XML attributes in init.
 */
package no.talvevex.obosapp.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.deeplink.AppUtils
import app.bindings.ObosCheckboxBinding
import net.invisibleapp.obos.R
import styleables.ObosStyleables

class ObosCheckbox(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, DEFAULT_FLAGS) {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    var checkedChangeListener: ((Boolean) -> Unit)? = null
    var checked: Boolean = false
        set(value) {
            // Setting the current value again does nothing: the box is not touched and no listener
            // is called.
            if (field == value) return
            field = value
            binding.checkbox.isChecked = value
            checkedChangeListener?.invoke(value)
        }

    val binding: ObosCheckboxBinding

    var clickListener: (() -> Unit)? = null

    var text: CharSequence = ""
        set(value) {
            field = value
            binding.textview.text = value
        }

    init {
        AppUtils.getInflater(context).inflate(R.layout.view_obos_checkbox, this, false).apply {
            addView(this)
            binding = ObosCheckboxBinding.bind(this)
        }

        val typed = context.obtainStyledAttributes(attrs, ObosStyleables.ObosCheckbox, 0, 0).apply {
            // The initial value goes through the setter, but no listener can be attached yet
            // during construction, so nothing is notified.
            checked = getBoolean(0, false)
            val text = getString(1)
            // A null or blank label attribute keeps the default empty text.
            if (!text.isNullOrBlank()) {
                this@ObosCheckbox.text = text
            }
        }

        binding.textview.setOnClickListener {
            // invoke returns Unit, so the toggle runs only when no clickListener is set. A set
            // listener replaces toggling of the text; the box itself always toggles.
            clickListener?.invoke() ?: run { checked = !checked }
        }
        // A click on the CheckBox has already toggled its own state, so the setter writes back the
        // same value it now shows.
        binding.checkbox.setOnClickListener {
            checked = !checked
        }

        typed.recycle()
    }
}
