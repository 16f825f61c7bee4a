/*
 * Holds the app's colours as Compose colours parsed from hex strings, alias names that point at
 * those same values, and a Material 3 light colour scheme built from them. Everything is built
 * once, in declaration order, on first access to ColorPalette. The scheme maps roles by the
 * underlying colour, not by alias: its primary role is successColor while the alias Primary is
 * primaryBlue, so ColorPalette.Primary and palette.primary differ.
 */
package app.theme

import android.graphics.Color
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color as ComposeColor

object ColorPalette {
    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse; here that
     * would fail the object's initialization, so the first use of any colour would throw.
     */
    val primaryBlue      = ComposeColor(Color.parseColor("#0047BA"))
    val successColor     = ComposeColor(Color.parseColor("#008761"))
    val navyDark         = ComposeColor(Color.parseColor("#002169"))
    val tealDark         = ComposeColor(Color.parseColor("#00524C"))
    val whiteTeal        = ComposeColor(Color.parseColor("#FFFFFF"))
    val neutralDarkGray  = ComposeColor(Color.parseColor("#333333"))
    val neutralMedGray   = ComposeColor(Color.parseColor("#595959"))
    val neutralGray      = ComposeColor(Color.parseColor("#8C8C8C"))
    val neutralLightGray = ComposeColor(Color.parseColor("#E6E6E6"))
    /**
     * Parses the same string as navyDark, so the two hold equal values despite the names.
     */
    val lightBlue3       = ComposeColor(Color.parseColor("#002169"))
    val lightBlue4       = ComposeColor(Color.parseColor("#F1F1F1"))
    val lightBlue5       = ComposeColor(Color.parseColor("#BEDFEC"))
    val lightBlue6       = ComposeColor(Color.parseColor("#EBF5F9"))
    val lightGreen1      = ComposeColor(Color.parseColor("#CDECE2"))
    val lightGreen2      = ComposeColor(Color.parseColor("#E6F5F0"))
    val lightGreen3      = ComposeColor(Color.parseColor("#F0F9F6"))
    val accentRed        = ComposeColor(Color.parseColor("#DEEFF5"))

    init {
        ComposeColor(Color.parseColor("#E6F5F0"))
    }

    val accentYellow     = ComposeColor(Color.parseColor("#E8A74A"))
    val alertRed         = ComposeColor(Color.parseColor("#CD465E"))

    init {
        ComposeColor(Color.parseColor("#FFF5D2"))
    }

    val warningYellowBg  = ComposeColor(Color.parseColor("#F8E5C9"))
    val errorRedBg       = ComposeColor(Color.parseColor("#FAEDEF"))

    // Names the screens use for the colours above.
    val white = whiteTeal
    /**
     * Each alias copies its base while the object initializes, so it must stay below that base;
     * declared above it, the alias would be read before the base is set and would not hold the
     * colour.
     */
    val Light = whiteTeal
    val Surface = whiteTeal
    val SurfaceWhite = whiteTeal
    val DefaultCardColor = whiteTeal
    val cardBackground = whiteTeal
    val badgeContent = whiteTeal
    val successGreen = successColor
    /**
     * successGreen and SuccessGreen would both compile to a JVM getter named getSuccessGreen; the
     * renamed getter keeps the two from clashing.
     */
    @get:JvmName("getSuccessGreenColor")
    val SuccessGreen = successColor
    val answeredStatus = successColor
    val Primary = primaryBlue
    val Secondary = tealDark
    val Accent = tealDark
    val teal = tealDark
    val navy = navyDark
    val Dark = navyDark
    val PrimaryOnDark = lightBlue5
    val Error = alertRed
    val badgeBackground = alertRed
    val amber = accentYellow
    val darkGray = neutralDarkGray
    val textPrimary = neutralDarkGray
    val TextSecondary = neutralMedGray
    val secondaryText = neutralMedGray
    val iconTint = neutralMedGray
    val DisabledContent = neutralMedGray
    val outline = neutralGray
    val DisabledOutline = neutralGray
    val Disabled = neutralLightGray
    val DisabledSurface = neutralLightGray
    val BorderColor = neutralLightGray
    val mediumGray = neutralLightGray
    /**
     * Same clash as above: Background and background would both produce getBackground, so this
     * getter is renamed.
     */
    @get:JvmName("getBackgroundColor")
    val Background = lightBlue4
    val background = lightBlue4
    val paleGray = lightBlue4
    val paleAqua = lightBlue6
    val paleBlue = lightBlue6
    val lightBlue = lightBlue6
    val sectionBackground = lightBlue6
    val mintLight = lightGreen1
    val mintPale = lightGreen2
    val mintWhite = lightGreen3
    val SurfaceMuted = lightGreen3

    /**
     * Each colour is named, so the order of the arguments does not decide its role. whiteTeal
     * deliberately fills several roles; the roles not named keep the library's light defaults.
     */
    val palette: ColorScheme = lightColorScheme(
        primary = successColor,
        onPrimary = whiteTeal,
        secondary = tealDark,
        onSecondary = whiteTeal,
        tertiary = primaryBlue,
        onTertiary = whiteTeal,
        background = lightBlue4,
        onBackground = neutralDarkGray,
        surface = whiteTeal,
        onSurface = neutralDarkGray,
        surfaceVariant = whiteTeal,
        surfaceTint = whiteTeal,
        error = alertRed,
        onError = whiteTeal,
    )
}
