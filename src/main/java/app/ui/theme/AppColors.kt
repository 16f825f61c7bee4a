/*
 * Names the app's component colours by role, each read from one ColorPalette entry, so several
 * roles share a colour and a change to one palette entry reaches every role bound to it.
 */
package app.ui.theme

import app.theme.ColorPalette

/** Colours of the app's components, by role. */
object AppColors {
    val Text = ColorPalette.neutralDarkGray
    val TextPrimary = ColorPalette.neutralDarkGray
    val TextSecondary = ColorPalette.neutralMedGray
    /**
     * Accent and Selected both take successColor, so a selected item shows in the accent colour.
     */
    val Accent = ColorPalette.successColor
    val AppBarBackground = ColorPalette.whiteTeal
    val Border = ColorPalette.neutralLightGray
    val OutlineContainer = ColorPalette.whiteTeal
    val SurfaceDefault = ColorPalette.whiteTeal
    val Selected = ColorPalette.successColor
    val Unselected = ColorPalette.neutralGray
    val surface = ColorPalette.whiteTeal
    val headerBackground = ColorPalette.navyDark
    val highlight = ColorPalette.lightGreen2
    val soldOut = ColorPalette.alertRed
}
