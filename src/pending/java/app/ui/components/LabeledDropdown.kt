/*
 * Composes a labelled dropdown field. q0.n0_2.a receives the expanded flag and a CallbackHandler.
 * Its content lambda builds a TextField anchored through scope.c and a menu that lists the items
 * through DropdownItemsContent. One DropdownState, either supplied or built from a remembered
 * coroutine scope, is shared by the field, the toggle content, the dismiss action and each item's
 * click action. Afterwards DropdownFieldRestart is registered so the update scope can rerun the
 * call with the resolved arguments.
 */
package app.ui.components

import androidx.compose.ui.Modifier
import app.actions.StateAction
import app.base.CallbackHandler
import app.theme.ColorPalette
import u0.Composer

object LabeledDropdown {
    @JvmStatic
    fun DropdownField(
        label: String,
        modifier: Modifier?,
        enabled: Boolean,
        items: List<DropdownTypes.DropdownItem>,
        state: DropdownTypes.DropdownState?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer.p(297100488)
        // Bits of defaults mark omitted arguments: 2 selects the plain Modifier, 4 forces enabled
        // to true and 0x10 builds a state here; the label and items are never defaulted.
        val resolvedModifier = if ((defaults and 2) != 0) Modifier else modifier
        val resolvedEnabled = if ((defaults and 4) != 0) true else enabled
        val empty = Composer.a_2.a
        val resolvedState: DropdownTypes.DropdownState
        if ((defaults and 0x10) != 0) {
            composerImpl.e(773894976)
            composerImpl.e(-492369756)
            var remembered = composerImpl.f()
            // The z_2 holder is created and stored only while the slot holds the empty sentinel,
            // so later passes reuse the same coroutine scope.
            if (remembered === empty) {
                val context = u0.J_2.f(composerImpl)
                val canceller = u0.z_2(context)
                composerImpl.A(canceller)
                remembered = canceller
            }
            composerImpl.T(false)
            val coroutineScope = (remembered as u0.z_2).w
            composerImpl.T(false)
            // Only the coroutine scope is supplied here; the three nulls and 254 go straight to
            // the DropdownState constructor.
            resolvedState = DropdownTypes.DropdownState(coroutineScope, null, null, null, 254)
        } else {
            // If the 0x10 bit is clear and state is null, this throws NullPointerException.
            resolvedState = state!!
        }
        val expanded = resolvedState.expandedState.value

        composerImpl.e(1217672701)
        // With changed = 0, (0 xor 0x6000) = 24576 fails the <= 16384 test and the last test
        // holds, so stateChanged equals the G result. With 0x4000 in the 0xe000 bits, the first
        // test passes and the last fails, so stateChanged is true and G is never called.
        val stateChanged = !((((0xe000 and changed) xor 0x6000) <= 16384 || !composerImpl.G(resolvedState)) &&
            (changed and 0x6000) != 16384)
        var onExpandedChange = composerImpl.f()
        if (stateChanged || onExpandedChange === empty) {
            // CallbackHandler tagged 1 wraps the state and is passed to q0.n0_2.a as its (Boolean)
            // -> Unit argument.
            onExpandedChange = CallbackHandler(1, resolvedState)
            composerImpl.A(onExpandedChange)
        }
        composerImpl.T(false)

        q0.n0_2.a(
            expanded,
            onExpandedChange as (Boolean) -> Unit,
            null,
            C0.b_2.b(composerImpl, 214455282, { scope: q0.l0_2, innerComposer: Composer, flags: Int ->
                val dirty = if ((flags and 0xe) == 0) {
                    flags or (if (innerComposer.G(scope)) 4 else 2)
                } else {
                    flags
                }
                // A masked value of 18 with s() true leads only to v(), so the field and the menu
                // are left out of that pass.
                if ((dirty and 0x5b) == 18 && innerComposer.s()) {
                    innerComposer.v()
                } else {
                    val anchorModifier = scope.c(resolvedModifier)
                    // Exposed field first, then the menu anchored to it.
                    innerComposer.e(-1567195085)
                    // The colours are theme lookups through q0.Z_2.d, several wrapped in M0.Y_2.b
                    // with 0.38 or 0.12, plus four M0.Y_2.f entries and the fixed ColorPalette
                    // primaryBlue and successGreen values. They are positional, so moving one
                    // shifts every later slot.
                    val fieldColors = q0.v1_2.c(
                        q0.Z_2.d(t0.m_2.n, innerComposer),
                        q0.Z_2.d(t0.m_2.p, innerComposer),
                        M0.Y_2.b(0.38f, q0.Z_2.d(t0.m_2.b, innerComposer)),
                        q0.Z_2.d(t0.m_2.i, innerComposer),
                        M0.Y_2.f, M0.Y_2.f, M0.Y_2.f, M0.Y_2.f,
                        q0.Z_2.d(t0.m_2.a, innerComposer),
                        q0.Z_2.d(t0.m_2.h, innerComposer),
                        innerComposer.H(n0.F0_2.a_5) as n0.E0_2,
                        ColorPalette.primaryBlue,
                        q0.Z_2.d(t0.m_2.s, innerComposer),
                        M0.Y_2.b(0.12f, q0.Z_2.d(t0.m_2.e, innerComposer)),
                        q0.Z_2.d(t0.m_2.l, innerComposer),
                        q0.Z_2.d(t0.m_2.o, innerComposer),
                        q0.Z_2.d(t0.m_2.r, innerComposer),
                        M0.Y_2.b(0.38f, q0.Z_2.d(t0.m_2.d, innerComposer)),
                        q0.Z_2.d(t0.m_2.k, innerComposer),
                        ColorPalette.successGreen,
                        ColorPalette.successGreen,
                        M0.Y_2.b(0.38f, q0.Z_2.d(t0.m_2.g, innerComposer)),
                        q0.Z_2.d(t0.m_2.m, innerComposer),
                        ColorPalette.primaryBlue,
                        q0.Z_2.d(t0.m_2.q, innerComposer),
                        M0.Y_2.b(0.38f, q0.Z_2.d(t0.m_2.c, innerComposer)),
                        q0.Z_2.d(t0.m_2.j, innerComposer),
                        q0.Z_2.d(t0.m_2.t, innerComposer),
                        q0.Z_2.d(t0.m_2.t, innerComposer),
                        M0.Y_2.b(0.38f, q0.Z_2.d(t0.m_2.f, innerComposer)),
                        q0.Z_2.d(t0.m_2.t, innerComposer),
                        q0.Z_2.d(t0.m_2.t, innerComposer),
                        q0.Z_2.d(t0.m_2.t, innerComposer),
                        M0.Y_2.b(0.38f, q0.Z_2.d(t0.m_2.f, innerComposer)),
                        q0.Z_2.d(t0.m_2.t, innerComposer),
                        q0.Z_2.d(t0.m_2.t, innerComposer),
                        q0.Z_2.d(t0.m_2.t, innerComposer),
                        M0.Y_2.b(0.38f, q0.Z_2.d(t0.m_2.f, innerComposer)),
                        q0.Z_2.d(t0.m_2.t, innerComposer),
                        innerComposer, 3072, 0, 15
                    )
                    innerComposer.E()

                    // ToggleContent receives the same state object as the field and the menu.
                    val content = C0.b_2.b(innerComposer, 1380823788, ToggleContent(resolvedState))
                    TextField(
                        anchorModifier, null, resolvedState, label, null, null, false, false, resolvedEnabled,
                        null, null, false, false, false, null, content, 0.0f, 0.0f, fieldColors, null,
                        innerComposer, 0, 196608, 753394
                    )

                    // The lambda reads the state again itself instead of using the expanded value
                    // taken in the outer pass.
                    val menuExpanded = resolvedState.expandedState.value
                    innerComposer.e(-237503553)
                    val menuStateChanged = innerComposer.G(resolvedState)
                    var onDismiss = innerComposer.f()
                    // StateAction tagged 1 is cached like the callback above and is rebuilt only
                    // when G(resolvedState) is true or the slot is empty.
                    if (menuStateChanged || onDismiss === Composer.a_2.a) {
                        onDismiss = StateAction(1, resolvedState)
                        innerComposer.A(onDismiss)
                    }
                    innerComposer.E()
                    val itemsContent = DropdownItemsContent(items, resolvedState)
                    // The flags set 0x6000 and move dirty's 0xe bits up 15 places into 0x70000.
                    // For example, dirty 4 gives 0x20000, so the value sent is 0x26000.
                    scope.a(
                        menuExpanded, onDismiss as () -> Unit, null, null,
                        C0.b_2.b(innerComposer, 319968001, itemsContent), innerComposer,
                        0x6000 or ((dirty shl 15) and 0x70000), 12
                    )
                }
            }),
            composerImpl, 3072, 4
        )
        // DropdownFieldRestart is attached only when X() returns a scope. It captures the resolved
        // modifier, enabled flag and state together with the original changed and defaults.
        val updateScope = composerImpl.X()
        if (updateScope != null) {
            updateScope.d = DropdownFieldRestart(
                label, resolvedModifier, resolvedEnabled, items, resolvedState, changed, defaults
            )
        }
    }
}
