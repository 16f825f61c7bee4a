package app.theme

import k0.f_2
import q0.T1

/**
 * Arguments are positional; reordering them changes which field each value fills.
 */
val ThemeInsets = T1(
    f_2.a(16),
    f_2.a(24),
    f_2.a(0),
    17,
)
