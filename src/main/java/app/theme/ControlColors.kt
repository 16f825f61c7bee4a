package app.theme

/** Colours of checkboxes and radio buttons. */
val CheckedColor = ColorPalette.successColor
val UncheckedColor = ColorPalette.neutralMedGray
