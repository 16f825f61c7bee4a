package app.ui.components

/** The look of a button: filled, outlined, plain text or underlined link, in two text sizes. */
enum class ButtonType { PRIMARY, SECONDARY, TEXT, TEXT_SMALL, LINK, LINK_SMALL }

/** How a button takes the width of its parent. */
enum class ButtonAlign { FLEXIBLE, FULL_WIDTH, FULL_WIDTH_SPACE_BETWEEN }

/** The background a button sits on, which picks its colours. */
enum class ButtonTone { LIGHT, DARK, BRAND }
