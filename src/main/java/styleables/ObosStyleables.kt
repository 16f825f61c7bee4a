package styleables

import no.talvevex.obosapp.R

/**
 * The attribute arrays the custom views read with obtainStyledAttributes. Each view reads its
 * attributes by index, in the order of its declare-styleable in res/values/attrs.xml.
 */
object ObosStyleables {
    val ObosCheckbox: IntArray get() = R.styleable.ObosCheckbox
    val ObosStatusPanel: IntArray get() = R.styleable.ObosStatusPanel
    val ObosSettingsButton: IntArray get() = R.styleable.ObosSettingsButton
    val HousingUnitAttributeView: IntArray get() = R.styleable.HousingUnitAttributeView
    val UNDERLINE_BUTTON_ICON_END: IntArray get() = R.styleable.ObosUnderlineButtonIconEnd
    val BulletPointView: IntArray get() = R.styleable.BulletPointView
    val TITLE_SUBTITLE_VIEW: IntArray get() = R.styleable.ObosTitleSubtitleView
    val TITLE_DESCRIPTION_VIEW: IntArray get() = R.styleable.ObosTitleDescriptionView
    val UNDERLINED_TEXT_VIEW: IntArray get() = R.styleable.UnderlinedTextView
    val viewBomb: IntArray get() = R.styleable.ViewBomb
}
