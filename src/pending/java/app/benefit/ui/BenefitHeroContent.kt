/*
 * Renders a partner's hero header as a three-argument function: a row holding the hero title and a
 * star button. The title comes from partner.hero.title, is styled by heroTitleStyle, and is given
 * a layout weight of 1, so it takes the room the star button leaves. The star button gets the
 * current starred flag and a new StarBenefitAction built from the same tracker, view model,
 * logger, partner and flag.
 */
package app.benefit.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import app.analytics.AmplitudeTracker
import app.analytics.AnalyticsLogger
import app.benefits.BenefitsViewModel
import app.ui.components.StarButton
import app.ui.theme.heroTitleStyle
import no.talvevex.obosapp.api.benefit.dto.PartnerDto
import q0.G2_2
import q0.N2_2
import q0.O2_2
import u0.i1_2

internal class BenefitHeroContent(
    val amplitude: AmplitudeTracker,
    val viewModel: BenefitsViewModel,
    val logger: AnalyticsLogger,
    val partner: PartnerDto,
    val starred: Boolean
) : Function3<e0.r_2, u0.h_2, Int, Unit> {
    override fun invoke(composable: e0.r_2, composer: u0.h_2, changed: Int) {
        // The whole row is built only when this test fails. (changed and 81) == 16 holds for
        // changed 16 or 18 but not 17, and s() must also return true to take the first branch.
        if (changed and 81 == 16 && composer.s()) {
            composer.v()
        } else {
            // Row with the hero title and the star button
            val modifier = androidx.compose.foundation.layout.e_2.h(
                androidx.compose.foundation.layout.e_2.j(androidx.compose.ui.f_2.a_2.w, 0.0f, 16f, 0.0f, 0.0f, 13),
                16f,
                0.0f,
                2
            )
            val arrangement = e0.e_2.g(8f)
            val verticalAlignment = G0.b_2.a_2.j
            composer.e(693286680)
            val measurePolicy = e0.u0_2.a(arrangement, verticalAlignment, composer)
            composer.e(-1323940314)
            val compositeKeyHash = composer.B()
            val localMap = composer.x()
            val nodeFactory = b1.e_2.a_2.b_4
            val content = Z0.u_2.a(modifier)
            if (composer.u() !is u0.c_2) {
                i1_2.a()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.I(nodeFactory)
            } else {
                composer.z()
            }
            i1_2.c(b1.e_2.a_2.e, measurePolicy, composer)
            i1_2.c(b1.e_2.a_2.d_4, localMap, composer)
            val setCompositeKeyHash = b1.e_2.a_2.f
            if (composer.m() || composer.f() != compositeKeyHash) {
                N0.e_2.g(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            N0.f_2.a(0, content, u0.M0_2(composer), composer, 2058660585)
            val title = partner.hero.title
            val titleStyle = heroTitleStyle(composer.H(O2_2.a_5) as N2_2)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            val weight = l8.i_2.D(1.0f, Float.MAX_VALUE)
            G2_2.b(
                title, LayoutWeightElement(weight, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, titleStyle, composer, 0, 0, 65532
            )
            // Each call builds a fresh action from the current starred field, and that action
            // cannot change its flag afterwards, so the next toggle reflects a new state only
            // through a new starred value here.
            StarButton(
                starred,
                StarBenefitAction(
                    amplitude = amplitude,
                    viewModel = viewModel,
                    logger = logger,
                    partner = partner,
                    starred = starred
                ),
                composer,
                0
            )
            composer.E()
            composer.F()
            composer.E()
            composer.E()
        }
    }
}
