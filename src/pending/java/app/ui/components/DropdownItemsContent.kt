/*
 * Emits one dropdown entry per item, pairing a LabelTextContent label with a ClickAction bound to
 * the shared state and to that item.
 */
package app.ui.components

import u0.Composer

class DropdownItemsContent(
    @JvmField val items: List<DropdownTypes.DropdownItem>,
    @JvmField val state: DropdownTypes.DropdownState
) : (e0.r_2, Composer, Int) -> Unit {
    override fun invoke(scope: e0.r_2, composer: Composer, flags: Int) {
        // When flags masked with 0x51 equal 16 and s() returns true, only v() runs and no entries
        // are emitted.
        if ((flags and 0x51) == 16 && composer.s()) {
            composer.v()
        } else {
            for (item in items) {
                val content = C0.b_2.b(composer, -184331581, LabelTextContent(item))
                composer.e(2042359905)
                val changed = composer.G(state) or composer.G(item)
                var onClick = composer.f()
                // A new ClickAction is stored only when a G check reports true or the slot holds
                // the empty sentinel; otherwise the stored action is reused.
                if (changed || onClick === Composer.a_2.a) {
                    onClick = ClickAction(state, 0, item)
                    composer.A(onClick)
                }
                composer.E()
                q0.q_2.a(
                    content, onClick as () -> Unit, null, null, null, false, null, q0.m0_2.a, null,
                    composer, 6, 380
                )
            }
        }
    }
}
