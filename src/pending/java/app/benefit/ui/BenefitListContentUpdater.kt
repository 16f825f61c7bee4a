/*
 * Calls renderNameList again with the captured benefits and onClick, passing changed ORed with 1
 * through E9.a_2.p; the flags argument is unused.
 */
package app.benefit.ui

import no.talvevex.obosapp.models.benefit.IdAndNameDto
import u0.h_2

internal class BenefitListContentUpdater(val benefits: List<IdAndNameDto>?, val onClick: (IdAndNameDto) -> Unit, val changed: Int) : Function2<h_2, Int, Unit> {
    override fun invoke(composer: h_2, flags: Int) {
        renderNameList(benefits = benefits, onClick = onClick, composer = composer, changed = E9.a_2.p(changed or 1))
    }
}
