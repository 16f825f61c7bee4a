/*
 * Sets up the app's font family and its Material 3 typography scale, plus extension properties on
 * Typography that return fixed styles. Top-level properties initialize in file order, so
 * AppFontFamily is built before AppTypography reads it; moved below, it would still be null when
 * those styles are built. Six of the fourteen entries use a line height of 1.5 times the size,
 * such as 16 sp to 24 sp, while four 16 sp headline and title entries use 26 sp. The extension
 * getters read AppFontFamily each time they run rather than going through AppTypography.
 */
package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Each entry pairs a font resource id with a weight and a style. Every weight appears once with
 * each style.
 */
val AppFontFamily: FontFamily = FontFamily(
    listOf(
        *arrayOf<Font>(
            Font(2131230728, FontWeight.Normal, FontStyle.Normal),
            Font(2131230725, FontWeight.Normal, FontStyle.Italic),
            Font(2131230726, FontWeight.Medium, FontStyle.Normal),
            Font(2131230727, FontWeight.Medium, FontStyle.Italic),
            Font(2131230723, FontWeight.ExtraBold, FontStyle.Normal),
            Font(2131230724, FontWeight.ExtraBold, FontStyle.Italic),
            Font(2131230721, FontWeight.Bold, FontStyle.Normal),
            Font(2131230722, FontWeight.Bold, FontStyle.Italic),
            Font(2131230729, FontWeight.SemiBold, FontStyle.Normal),
            Font(2131230730, FontWeight.SemiBold, FontStyle.Italic),
        )
    )
)

/**
 * Fourteen named styles; headlineLarge keeps the library default. The first eleven use
 * AppFontFamily; the three label styles leave the family unset.
 */
val AppTypography: Typography = Typography(
    displayLarge = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Medium, fontFamily = AppFontFamily, lineHeight = 33.sp),
    displayMedium = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium, fontFamily = AppFontFamily, lineHeight = 27.sp),
    displaySmall = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.ExtraBold, fontFamily = AppFontFamily, lineHeight = 24.sp),
    headlineMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = AppFontFamily, lineHeight = 24.sp),
    headlineSmall = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = AppFontFamily, lineHeight = 26.sp),
    titleLarge = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = AppFontFamily, lineHeight = 26.sp),
    titleMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = AppFontFamily, lineHeight = 26.sp),
    titleSmall = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = AppFontFamily, lineHeight = 26.sp),
    bodyLarge = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal, fontFamily = AppFontFamily, lineHeight = 27.sp),
    bodyMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = AppFontFamily, lineHeight = 24.sp),
    bodySmall = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = AppFontFamily, lineHeight = 24.sp),
    labelLarge = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp),
    labelMedium = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, lineHeight = 16.sp),
    labelSmall = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium, lineHeight = 16.sp),
)

/**
 * These getters build a new TextStyle on every read and ignore the receiver. Most repeat entries above,
 * so edits there are not reflected here.
 */
val Typography.body: TextStyle
    get() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = AppFontFamily, lineHeight = 24.sp)

/**
 * Same values as headlineMedium: 16 sp, Medium, 24 sp line height; body just above matches
 * bodyMedium the same way.
 */
val Typography.bodyEmphasis: TextStyle
    get() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = AppFontFamily, lineHeight = 24.sp)

/**
 * Matches displayMedium: 18 sp, Medium, 27 sp, which is 1.5 times the size.
 */
val Typography.titleEmphasis: TextStyle
    get() = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium, fontFamily = AppFontFamily, lineHeight = 27.sp)

/**
 * No entry above matches; labelLarge shares 14 sp and Medium but has a 20 sp line height and no
 * AppFontFamily.
 */
val Typography.smallEmphasis: TextStyle
    get() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = AppFontFamily, lineHeight = 24.sp)

/**
 * The tightest ratio in the file: a 14 sp line on 12 sp text, about 1.17 times, and no entry above
 * matches it.
 */
val Typography.captionAccent: TextStyle
    get() = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.ExtraBold, fontFamily = AppFontFamily, lineHeight = 14.sp)

/**
 * Matches displayLarge: 22 sp, Medium, 33 sp.
 */
val Typography.headlineEmphasis: TextStyle
    get() = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Medium, fontFamily = AppFontFamily, lineHeight = 33.sp)

/**
 * Identical to titleEmphasis and to displayMedium, so the two getters return equal styles.
 */
val Typography.subtitleEmphasis: TextStyle
    get() = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium, fontFamily = AppFontFamily, lineHeight = 27.sp)

/**
 * Matches displaySmall: 16 sp, ExtraBold, 24 sp line height.
 */
val Typography.bodyAccent: TextStyle
    get() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.ExtraBold, fontFamily = AppFontFamily, lineHeight = 24.sp)
