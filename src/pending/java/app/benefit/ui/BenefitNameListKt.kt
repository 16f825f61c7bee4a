/*
 * Shows benefit names as chip buttons in a row, 16 apart with 16 of horizontal padding, and calls
 * onClick with the matching item when a chip is pressed. For a non-null, non-empty list it builds
 * the row and one chip per entry; for null or empty it emits nothing. In both paths, when X()
 * returns a non-null value, its d field gets a BenefitListContentUpdater carrying the same
 * benefits, onClick and changed, which calls renderNameList again.
 */
package app.benefit.ui

import app.ui.components.ChipButton
import app.ui.theme.ChipTextColor
import no.talvevex.obosapp.models.benefit.IdAndNameDto
import q0.G2_2
import u0.i1_2

fun renderNameList(benefits: List<IdAndNameDto>?, onClick: (IdAndNameDto) -> Unit, composer: u0.h_2, changed: Int) {
    val composerImpl = composer.p(563679551)
    // isNullOrEmpty also lets benefits be used as non-null inside this branch.
    if (!benefits.isNullOrEmpty()) {
        // Scrollable row of chips, one per benefit name
        val fill = androidx.compose.foundation.layout.f_2.a
        val spacing = 16f
        val modifier = A.s_2.i(
            androidx.compose.foundation.layout.e_2.h(fill, spacing, 0.0f, 2),
            A.s_2.o(1, composerImpl)
        )
        val horizontalAlignment = G0.b_2.a_2.m
        val arrangement = e0.e_2.h_2(spacing, true, e0.g_2(horizontalAlignment))
        composerImpl.e(693286680)
        val measurePolicy = e0.u0_2.a(arrangement, G0.b_2.a_2.i, composerImpl)
        composerImpl.e(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.P()
        val nodeFactory = b1.e_2.a_2.b_4
        val content = Z0.u_2.a(modifier)
        if (composerImpl.a !is u0.c_2) {
            i1_2.a()
            throw NullPointerException()
        }
        composerImpl.r()
        if (composerImpl.O) {
            composerImpl.I(nodeFactory)
        } else {
            composerImpl.z()
        }
        i1_2.c(b1.e_2.a_2.e, measurePolicy, composerImpl)
        i1_2.c(b1.e_2.a_2.d_4, localMap, composerImpl)
        val setCompositeKeyHash = b1.e_2.a_2.f
        if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
            S2.i_2.e(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        S2.j_2.c(0, content, u0.M0_2(composerImpl), composerImpl, 2058660585)
        composerImpl.e(522558567)
        // Each loop pass binds its own benefit, so every chip reports the item it shows, not the
        // last one.
        for (benefit in benefits) {
            ChipButton(
                null,
                { onClick(benefit) },
                0L,
                null,
                C0.b_2.b(composerImpl, 1193323196) { innerComposer: u0.h_2, innerChanged: Int ->
                    if (innerChanged and 11 == 2 && innerComposer.s()) {
                        // This branch is reached when (innerChanged and 11) == 2 and s() is true:
                        // innerChanged 2 or 6 passes the mask, while 3 does not, and only
                        // otherwise is the label built.
                        innerComposer.v()
                    } else {
                        G2_2.b(
                            benefit.name, null, ChipTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, innerComposer, 384, 0, 131066
                        )
                    }
                },
                composerImpl,
                196608,
                29
            )
        }
        S2.k.f(composerImpl, false, false, true, false)
        composerImpl.T(false)
        val endRestartGroup3 = composerImpl.X()
        if (endRestartGroup3 != null) {
            endRestartGroup3.d = BenefitListContentUpdater(
                benefits = benefits,
                onClick = onClick,
                changed = changed
            )
        }
        // Returning here keeps the code below, which handles the null or empty case, from setting
        // d a second time.
        return
    }
    val endRestartGroup4 = composerImpl.X()
    if (endRestartGroup4 != null) {
        endRestartGroup4.d = BenefitListContentUpdater(
            benefits = benefits,
            onClick = onClick,
            changed = changed
        )
    }
}
