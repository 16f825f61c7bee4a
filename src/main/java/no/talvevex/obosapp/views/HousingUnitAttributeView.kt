/*
 * Two-line label view that shows an attribute name and its value. Each property setter pushes its
 * value into the matching TextView, so setting either property from code, or from the XML
 * attributes read in init, updates what is shown.
 */
package no.talvevex.obosapp.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import net.invisibleapp.obos.R
import styleables.ObosStyleables

class HousingUnitAttributeView(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs, 0) {
    var attributeName: String? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.attribute_name)?.text = value
        }
    var attributeValue: String? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.attribute_value)?.text = value
        }

    init {
        // Inflation must come before the attribute reads, because the setters look up the
        // TextViews it creates; without them findViewById returns null and the text is lost
        // silently.
        inflate(context, R.layout.view_housing_unit_attribute, this)

        context.obtainStyledAttributes(attrs, ObosStyleables.HousingUnitAttributeView).apply {
            attributeName = getString(0)
            attributeValue = getString(1)
            recycle()
        }
    }
}
