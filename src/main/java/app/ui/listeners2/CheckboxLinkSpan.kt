/*
 * Draws the linked part of a checkbox label underlined, in the links colour from the checkbox's
 * context. Its onClick does nothing.
 */
package app.ui.listeners2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import no.talvevex.obosapp.R
import no.talvevex.obosapp.views.ObosCheckbox

class CheckboxLinkSpan(
    private val checkbox: ObosCheckbox
) : ClickableSpan() {
    override fun onClick(view: View) {}

    override fun updateDrawState(ds: TextPaint) {
        // The base call sets the default link colour and underline, and the lines below override
        // them.
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.setColor(
            checkbox.context.getColor(R.color.colors_content_links)
        )
    }
}
