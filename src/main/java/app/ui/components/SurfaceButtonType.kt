package app.ui.components

/** Which icon a [SurfaceButton] shows; FIFTH shows none. */
enum class SurfaceButtonType { FIRST, SECOND, THIRD, FOURTH, FIFTH }
