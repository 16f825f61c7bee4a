package app.ui.components

/** Whether a clickable surface is drawn as an outline or filled with its colour. */
enum class SurfaceShape { Outline, Filled }
