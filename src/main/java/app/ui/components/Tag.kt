package app.ui.components

/**
 * Only text and color are required. Alignment defaults to G0.b_2.a_2.c and bottomOffset to an
 * offset built from 0f.
 */
data class Tag(
    val text: String,
    val color: M0.Y_2,
    val alignment: G0.b_2 = G0.b_2.a_2.c,
    val bottomOffset: x1.f_2 = x1.f_2(0f)
)
