/*
 * Maps the names the screens use for text styles onto styles read from a Typography, in three
 * forms: extension properties, call-form functions that return those properties, and an object
 * whose functions take the Typography as an argument. Many names share one source style, so
 * changing that style changes every name mapped to it. The top-level appFontFamily and the
 * object's fontFamily and bodyEmphasisMedium read fixed app-wide values, not a Typography handed
 * in.
 */
package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/** The text styles under the names the screens use, read off a [Typography]. */
val Typography.smallTextStyle: TextStyle get() = bodySmall
/**
 * mediumTextStyle and banner both resolve to smallEmphasis; ActionRow's title reaches it through
 * TypographyStyles.mediumTextStyle.
 */
val Typography.mediumTextStyle: TextStyle get() = smallEmphasis
val Typography.bodyStyle: TextStyle get() = body
/**
 * Returns body, the same style as bodyStyle, so text using either name looks the same.
 */
val Typography.bodyLargeStyle: TextStyle get() = body
val Typography.headlineStyle: TextStyle get() = headlineEmphasis
val Typography.titleStyle: TextStyle get() = titleEmphasis
val Typography.subheadingStyle: TextStyle get() = subtitleEmphasis
val Typography.captionStyle: TextStyle get() = captionAccent
val Typography.labelStyle: TextStyle get() = labelLarge
/**
 * stateTextStyle, cardTitle and titleStyle all resolve to titleEmphasis.
 */
val Typography.stateTextStyle: TextStyle get() = titleEmphasis
val Typography.cardTitle: TextStyle get() = titleEmphasis
val Typography.cardTextStyle: TextStyle get() = body
val Typography.banner: TextStyle get() = smallEmphasis
val Typography.buttonLabel: TextStyle get() = bodyEmphasis
val Typography.input: TextStyle get() = body
val Typography.infoText: TextStyle get() = bodySmall
val Typography.listItemTitle: TextStyle get() = bodyEmphasis
val Typography.tagText: TextStyle get() = captionAccent
val Typography.headerTextStyle: TextStyle get() = headlineEmphasis
val Typography.articleTitle: TextStyle get() = headlineEmphasis
val Typography.bylineText: TextStyle get() = captionAccent

/** Call forms of the same styles. */
fun Typography.smallTextStyle(): TextStyle = smallTextStyle
/**
 * Each call form returns its property, so the two forms cannot drift apart.
 */
fun Typography.mediumTextStyle(): TextStyle = mediumTextStyle
fun Typography.headlineStyle(): TextStyle = headlineStyle
fun Typography.stateTextStyle(): TextStyle = stateTextStyle
fun Typography.labelStyle(): TextStyle = labelStyle
/**
 * headline() has no property of its own and returns headlineStyle, which is headlineEmphasis.
 */
fun Typography.headline(): TextStyle = headlineStyle

/**
 * The getter reads AppFontFamily on every access instead of storing it.
 */
val appFontFamily: FontFamily get() = AppFontFamily

/** The same styles for callers that hand the [Typography] in. */
object TypographyStyles {
    val fontFamily: FontFamily get() = AppFontFamily
    /**
     * Reads the fixed AppTypography, so it ignores whatever Typography the caller's theme
     * supplies.
     */
    val bodyEmphasisMedium: TextStyle get() = AppTypography.bodyEmphasis

    /**
     * Only the parameter name differs; the function just reads the extension property.
     */
    fun smallTextStyle(palette: Typography): TextStyle = palette.smallTextStyle
    fun mediumTextStyle(typography: Typography): TextStyle = typography.mediumTextStyle
    fun regularTextStyle(typography: Typography): TextStyle = typography.bodyStyle
    fun bodyLargeStyle(typography: Typography): TextStyle = typography.bodyLargeStyle
    /**
     * There is no named property for bodyEmphasis here, so this reads the bodyEmphasis extension
     * directly.
     */
    fun bodyEmphasized(typography: Typography): TextStyle = typography.bodyEmphasis
    fun headlineStyle(typography: Typography): TextStyle = typography.headlineStyle
    fun titleStyle(palette: Typography): TextStyle = palette.titleStyle
    fun subheadingStyle(typography: Typography): TextStyle = typography.subheadingStyle
    /**
     * sectionTitle and subheadingStyle return the same style, subtitleEmphasis.
     */
    fun sectionTitle(typography: Typography): TextStyle = typography.subheadingStyle
    fun captionStyle(typography: Typography): TextStyle = typography.captionStyle
    fun labelStyle(typography: Typography): TextStyle = typography.labelStyle
}
