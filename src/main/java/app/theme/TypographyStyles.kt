package app.theme

import A6.o_2
import C2.L_2
import com.google.android.gms.internal.measurement.f2_2
import j1.A_2
import o1.i_2
import o1.n_2
import o1.w_2
import q0.N2_2

/**
 * Each entry pairs a resource id with a weight and a 0 or 1 flag. Every weight appears once with
 * each flag value.
 */
val AppFontFamily: n_2 = n_2(
    o_2.g(
        arrayOf<i_2>(
            L_2.a(2131230728, w_2.B, 0, 12),
            L_2.a(2131230725, w_2.B, 1, 8),
            L_2.a(2131230726, w_2.C, 0, 12),
            L_2.a(2131230727, w_2.C, 1, 8),
            L_2.a(2131230723, w_2.E, 0, 12),
            L_2.a(2131230724, w_2.E, 1, 8),
            L_2.a(2131230721, w_2.F, 0, 12),
            L_2.a(2131230722, w_2.F, 1, 8),
            L_2.a(2131230729, w_2.D, 0, 12),
            L_2.a(2131230730, w_2.D, 1, 8),
        )
    )
)

/**
 * Fourteen positional styles. The first eleven use AppFontFamily; the last three pass null for the
 * family and a different final argument.
 */
val TypographyStyles: N2_2 = N2_2(
    A_2(f2_2.p(22), w_2.C, AppFontFamily, f2_2.p(33), 16646105),
    A_2(f2_2.p(18), w_2.C, AppFontFamily, f2_2.p(27), 16646105),
    A_2(f2_2.p(16), w_2.E, AppFontFamily, f2_2.p(24), 16646105),
    A_2(f2_2.p(16), w_2.C, AppFontFamily, f2_2.p(24), 16646105),
    A_2(f2_2.p(16), w_2.C, AppFontFamily, f2_2.p(26), 16646105),
    A_2(f2_2.p(16), w_2.C, AppFontFamily, f2_2.p(26), 16646105),
    A_2(f2_2.p(16), w_2.C, AppFontFamily, f2_2.p(26), 16646105),
    A_2(f2_2.p(16), w_2.C, AppFontFamily, f2_2.p(26), 16646105),
    A_2(f2_2.p(18), w_2.B, AppFontFamily, f2_2.p(27), 16646105),
    A_2(f2_2.p(16), w_2.B, AppFontFamily, f2_2.p(24), 16646105),
    A_2(f2_2.p(14), w_2.B, AppFontFamily, f2_2.p(24), 16646105),
    A_2(f2_2.p(14), w_2.C, null, f2_2.p(20), 16646137),
    A_2(f2_2.p(12), w_2.C, null, f2_2.p(16), 16646137),
    A_2(f2_2.p(11), w_2.C, null, f2_2.p(16), 16646137),
    8,
)

/**
 * These getters build a new A_2 on every read and ignore the receiver. Most repeat entries above,
 * so edits there are not reflected here.
 */
val N2_2.body: A_2
    get() = A_2(f2_2.p(16), w_2.B, AppFontFamily, f2_2.p(24), 16646105)

val N2_2.bodyEmphasis: A_2
    get() = A_2(f2_2.p(16), w_2.C, AppFontFamily, f2_2.p(24), 16646105)

val N2_2.titleEmphasis: A_2
    get() = A_2(f2_2.p(18), w_2.C, AppFontFamily, f2_2.p(27), 16646105)

val N2_2.smallEmphasis: A_2
    get() = A_2(f2_2.p(14), w_2.C, AppFontFamily, f2_2.p(24), 16646105)

val N2_2.captionAccent: A_2
    get() = A_2(f2_2.p(12), w_2.E, AppFontFamily, f2_2.p(14), 16646105)

val N2_2.headlineEmphasis: A_2
    get() = A_2(f2_2.p(22), w_2.C, AppFontFamily, f2_2.p(33), 16646105)

val N2_2.subtitleEmphasis: A_2
    get() = A_2(f2_2.p(18), w_2.C, AppFontFamily, f2_2.p(27), 16646105)

val N2_2.bodyAccent: A_2
    get() = A_2(f2_2.p(16), w_2.E, AppFontFamily, f2_2.p(24), 16646105)
