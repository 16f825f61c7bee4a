/*
 * Shows a modal sheet with a header and a body inside ThemedContent. First, the change state of
 * each argument is folded into dirty. The body is then either skipped through v(), or defaults are
 * resolved, a coroutine scope is remembered and a sheet state is built. When dismissible is true,
 * onDismissRequest, the sheet state, a ThemedSurfaceContent header and a ModalBottomSheetContent
 * body go to q0.S0_2.a. A TitledDialogRestart is registered at the end.
 */
package app.ui.components

import androidx.compose.ui.Modifier
import app.style.ThemedContent
import u0.Composer

object TitledDialog {
    /**
     * A modal bottom sheet with a header built from [title] and a content area.
     *
     * @param dismissible Gate flag — sheet renders only when true.
     * @param body Inner content area of the sheet.
     */
    @JvmStatic
    fun TitledDialogContent(
        title: String,
        modifier: Modifier?,
        onConfirm: (() -> Unit)?,
        onDismissRequest: () -> Unit,
        actions: ((e0.v0_2, Composer, Int) -> Unit)?,
        dismissible: Boolean,
        body: (e0.r_2, Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val restartComposer = composer.p(1496845676)
        // Each parameter owns a 3-bit slot in dirty. A defaulted parameter writes both upper bits,
        // for example 6 for title. A zero slot in changed takes the higher or lower bit from the
        // check on the argument, so title gives 4 when G(title) is true and 2 otherwise.
        var dirty = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (restartComposer.G(title)) 4 else 2) or changed
        } else {
            changed
        }
        val modifierDefault = defaults and 2
        var resolvedModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (restartComposer.G(modifier)) 32 else 16)
        }
        val onConfirmDefault = defaults and 4
        var resolvedOnConfirm = onConfirm
        if (onConfirmDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (restartComposer.l(onConfirm)) 256 else 128)
        }
        if ((defaults and 8) != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (restartComposer.l(onDismissRequest)) 2048 else 1024)
        }
        val actionsDefault = defaults and 0x10
        var resolvedActions = actions
        if (actionsDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((0xe000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.l(actions)) 16384 else 8192)
        }
        if ((defaults and 0x20) != 0) {
            dirty = dirty or 196608
        } else if ((0x70000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.c(dismissible)) 131072 else 65536)
        }
        if ((defaults and 0x40) != 0) {
            dirty = dirty or 0x180000
        } else if ((0x380000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.l(body)) 1048576 else 524288)
        }

        // 599186 is 2+16+128+1024+8192+65536+524288, the value dirty holds when every slot took
        // its lower, check-false bit; only then, with s() true, is the body skipped through v().
        if ((dirty and 0x2db6db) == 599186 && restartComposer.s()) {
            restartComposer.v()
        } else {
            // Defaults are applied only in this branch, so on the v() path the restart below
            // captures the arguments as they were passed.
            if (modifierDefault != 0) {
                resolvedModifier = Modifier
            }
            if (onConfirmDefault != 0) {
                resolvedOnConfirm = null
            }
            if (actionsDefault != 0) {
                // Omitted actions fall back to SurfaceContentSingletons.surfaceContentLambda,
                // while an omitted onConfirm stays null.
                resolvedActions = SurfaceContentSingletons.surfaceContentLambda
            }
            restartComposer.e(773894976)
            restartComposer.e(-492369756)
            var remembered = restartComposer.f()
            // The coroutine holder is created once, while the slot is empty; its scope w is later
            // handed to the header content.
            if (remembered === Composer.a_2.a) {
                val context = u0.J_2.f(restartComposer)
                val canceller = u0.z_2(context)
                restartComposer.A(canceller)
                remembered = canceller
            }
            restartComposer.T(false)
            val coroutineScope = (remembered as u0.z_2).w
            restartComposer.T(false)
            // The sheet state and the coroutine scope are built before the dismissible check, so
            // they exist even when nothing is shown.
            val sheetState = q0.S0_2.d(true, restartComposer, 6, 2)

            if (dismissible) {
                val headerActions = resolvedActions
                val confirm = resolvedOnConfirm
                val sheetModifier = resolvedModifier
                ThemedContent(C0.b_2.b(restartComposer, -2047384786, { innerComposer: Composer, flags: Int ->
                    if ((flags and 0xb) == 2 && innerComposer.s()) {
                        innerComposer.v()
                    } else {
                        // The header receives the actions, title, confirm callback, coroutine
                        // scope and sheet state; the body goes through ModalBottomSheetContent
                        // with the resolved modifier.
                        val header = C0.b_2.b(
                            innerComposer, 1289262577,
                            ThemedSurfaceContent(headerActions, title, confirm, coroutineScope, sheetState)
                        )
                        val sheetContent = C0.b_2.b(
                            innerComposer, -512414927, ModalBottomSheetContent(sheetModifier, body)
                        )
                        q0.S0_2.a(
                            onDismissRequest, null, sheetState, 0.0f, null, 0L, 0L, 0.0f, 0L, header, null, null,
                            sheetContent, innerComposer, 805306368, 384, 3578
                        )
                    }
                }), restartComposer, 6)
            }
        }
        // The restart keeps the original changed and defaults, so the defaults are resolved again
        // on every rerun.
        val updateScope = restartComposer.X()
        if (updateScope != null) {
            updateScope.d = TitledDialogRestart(
                title, resolvedModifier, resolvedOnConfirm, onDismissRequest, resolvedActions, dismissible, body,
                changed, defaults
            )
        }
    }
}
