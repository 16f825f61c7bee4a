/*
 * Forwards its stored onClick to NavScaffolds.showCloseButton, passing E9.a_2.p of changedFlags
 * with bit 0 set and ignoring the incoming changed.
 */
package app.ui.components

class ClickableContent(
    val onClick: () -> Unit,
    val changedFlags: Int,
) : (u0.h_2, Int) -> Unit {

    override fun invoke(composer: u0.h_2, changed: Int) {
        NavScaffolds.showCloseButton(onClick, composer, E9.a_2.p(changedFlags or 1))
    }
}
