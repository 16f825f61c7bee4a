/*
 * Two functions that take a composer and emit cards: ActionButton chooses the clickable card
 * q0.S_2.a when it has an onClick and the plain q0.S_2.b otherwise, while Chip builds a
 * fixed-style card around ChipContent. Each first folds the caller's changed and defaults masks
 * into a dirty mask with one 3-bit slot per parameter, starting at bit 1. It then either takes a
 * skip path or replaces defaulted parameters. When group.X() returns non-null, the values in use
 * are stored on it through ActionButtonRecompose or ChipRecompose.
 */
package app.ui.components

import androidx.compose.ui.Modifier
import app.theme.ThemeColors
import app.ui.common.ContentWrapper

/**
 * The dirty slots run modifier, onClick, enabled, shape, colors, elevation, border,
 * interactionSource, content, and defaults bits 0 to 8 follow the same order, which differs from
 * the Kotlin parameter order.
 */
fun ActionButton(
    changed: Int,
    defaults: Int,
    shape: M0.M0_2?,
    border: a0.o_2?,
    modifier: Modifier?,
    interactionSource: d0.k?,
    onClick: (() -> Unit)?,
    content: ((e0.r_2, u0.h_2, Int) -> Unit)?,
    colors: q0.N_2?,
    elevation: q0.Q_2?,
    composer: u0.h_2,
    enabled: Boolean,
) {
    var enabledValue = enabled
    val group = composer.p(-1246842544)
    val modifierDefault = defaults and 1
    // A defaulted modifier sets slot value 6. Otherwise, if the caller's slot is zero,
    // group.G(modifier) chooses 4 or 2, and a non-zero caller slot is kept.
    var dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (group.G(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    val onClickDefault = defaults and 2
    if (onClickDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (group.l(onClick)) 32 else 16)
    }
    val enabledDefault = defaults and 4
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (group.c(enabledValue)) 256 else 128)
    }
    var shapeValue = shape
    if ((changed and 0x1c00) == 0) {
        // A defaulted shape, colors or elevation takes 1024, the slot's lowest bit. The slot is
        // cleared once the default is computed, so the callee sees 0 there.
        dirty = dirty or (if ((defaults and 8) == 0 && group.G(shape)) 2048 else 1024)
    }
    var colorsValue = colors
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && group.G(colors)) 16384 else 8192)
    }
    var elevationValue = elevation
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if ((defaults and 0x20) == 0 && group.G(elevation)) 131072 else 65536)
    }
    val borderDefault = defaults and 0x40
    var borderValue = border
    if (borderDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (group.G(border)) 1048576 else 524288)
    }
    val interactionSourceDefault = defaults and 0x80
    if (interactionSourceDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (group.G(interactionSource)) 8388608 else 4194304)
    }
    if ((defaults and 0x100) != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (group.l(content)) 67108864 else 33554432)
    }

    val modifierValue: Modifier?
    val interactionSourceValue: d0.k?
    val onClickValue: (() -> Unit)?
    if ((dirty and 0xb6db6db) == 38347922 && group.s()) {
        group.v()
        modifierValue = modifier
        interactionSourceValue = interactionSource
        onClickValue = onClick
    } else {
        group.p0()
        // Passed values are used unchanged here, and only the slots of defaulted shape, colors and
        // elevation are cleared.
        if ((changed and 1) != 0 && !group.b0()) {
            group.v()
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
            modifierValue = modifier
            interactionSourceValue = interactionSource
            onClickValue = onClick
        } else {
            modifierValue = if (modifierDefault != 0) Modifier else modifier
            // A defaulted border ends up null, because explicitBorder takes borderValue only when
            // defaults bit 6 is clear and is copied back at the end of this branch.
            var explicitBorder: a0.o_2? = null
            // A defaulted onClick becomes null, which routes rendering to the plain card below.
            onClickValue = if (onClickDefault != 0) null else onClick
            if (enabledDefault != 0) {
                enabledValue = true
            }
            if ((defaults and 8) != 0) {
                group.e(1266660211)
                shapeValue = q0.U1_2.a(t0.j_2.b, group)
                group.T(false)
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaults and 0x10) != 0) {
                colorsValue = U0.e_2.b(group)
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                elevationValue = U0.e_2.d(0.0f, group, 63)
                dirty = dirty and 0x70000.inv()
            }
            if (borderDefault == 0) {
                explicitBorder = borderValue
            }
            if (interactionSourceDefault != 0) {
                group.e(1098127429)
                var remembered = group.f()
                // On u0.h_2.a_2.a a new d0.l_2 is built and passed to group.A; any other object is
                // cast to d0.k.
                if (remembered === u0.h_2.a_2.a) {
                    remembered = d0.l_2()
                    group.A(remembered)
                }
                interactionSourceValue = remembered as d0.k
                group.T(false)
            } else {
                interactionSourceValue = interactionSource
            }
            borderValue = explicitBorder
        }
        group.U()
        // Clickable card when an onClick is given, plain card otherwise
        if (onClickValue != null) {
            group.e(-317661215)
            // The first two slots swap: onClick's bits 4-6 move to bits 1-3 and modifier's go the
            // other way, while slots 2-8 pass unchanged. For example, a modifier value of 4 (bit
            // 2) becomes bit 5.
            q0.S_2.a(
                ((dirty shr 3) and 0xe) or ((dirty shl 3) and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                    (0xe000 and dirty) or (0x70000 and dirty) or (dirty and 0x380000) or (dirty and 0x1c00000) or
                    (dirty and 0xe000000),
                0,
                shapeValue,
                borderValue,
                modifierValue,
                interactionSourceValue,
                onClickValue,
                content,
                colorsValue,
                elevationValue,
                group,
                enabledValue
            )
            group.T(false)
        } else {
            group.e(-317306606)
            // Modifier stays in slot 0, and the shape, colors, elevation and border slots shift
            // right by six into slots 1-4. Content's bits 25-27 shift right by nine into bits
            // 16-18, and the onClick, enabled and interactionSource slots are dropped.
            val shifted = dirty shr 6
            q0.S_2.b(
                modifierValue,
                shapeValue,
                colorsValue,
                elevationValue,
                borderValue,
                content,
                group,
                (dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or
                    (shifted and 0xe000) or ((dirty shr 9) and 0x70000),
                0
            )
            group.T(false)
        }
    }
    // This runs after both paths and passes the original changed and defaults along with the
    // values in effect.
    val scope = group.X()
    if (scope != null) {
        scope.d = ActionButtonRecompose(
            changed,
            defaults,
            shapeValue,
            borderValue,
            modifierValue,
            interactionSourceValue,
            onClickValue,
            content,
            colorsValue,
            elevationValue,
            enabledValue
        )
    }
}

/**
 * The slots are onClick, label, description, modifier, iconRes, color and enabled, matching
 * defaults bits 0-6. Only modifier, color and enabled get replacement values.
 */
fun Chip(
    onClick: () -> Unit,
    label: String?,
    description: String?,
    modifier: Modifier?,
    iconRes: Int?,
    color: M0.Y_2?,
    enabled: Boolean,
    composer: u0.h_2,
    changed: Int,
    defaults: Int,
) {
    val group = composer.p(1620253244)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (group.l(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (group.G(label)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (group.G(description)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    var modifierValue = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (group.G(modifier)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (group.G(iconRes)) 16384 else 8192)
    }
    val colorDefault = defaults and 0x20
    var colorValue = color
    if (colorDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (group.G(color)) 131072 else 65536)
    }
    val enabledDefault = defaults and 0x40
    var enabledValue = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x380000 and changed) == 0) {
        dirty = dirty or (if (group.c(enabled)) 1048576 else 524288)
    }
    // This is the same rule as ActionButton over seven slots: 599186 is each slot's lowest bit,
    // checked under mask 0x2db6db.
    if ((dirty and 0x2db6db) == 599186 && group.s()) {
        group.v()
    } else {
        if (modifierDefault != 0) {
            modifierValue = Modifier
        }
        if (colorDefault != 0) {
            colorValue = null
        }
        if (enabledDefault != 0) {
            enabledValue = true
        }
        val cardModifier = modifierValue
        val cardEnabled = enabledValue
        val cardColor = colorValue
        ContentWrapper.wrap(
            C0.b_2.b(group, -476430685, { innerComposer: u0.h_2, innerChanged: Int ->
                if ((innerChanged and 0xb) == 2 && innerComposer.s()) {
                    innerComposer.v()
                } else {
                    val filledModifier = androidx.compose.foundation.layout.f_2.a.l(cardModifier)
                    val shape = (innerComposer.H(q0.U1_2.a_5) as q0.T1).b
                    val cardColors = U0.e_2.i(ThemeColors.cardContainer, innerComposer, 6)
                    val cardElevation = U0.e_2.j(1f, innerComposer)
                    // Icon, enabled flag, color and texts reach the card only through ChipContent.
                    // The card itself gets ThemeColors.cardContainer colors and elevation 1f.
                    val chipContent = C0.b_2.b(
                        innerComposer,
                        -1553119538,
                        ChipContent(iconRes, cardEnabled, cardColor, label, description)
                    )
                    q0.S_2.a(
                        100663296,
                        196,
                        shape,
                        null,
                        filledModifier,
                        null,
                        onClick,
                        chipContent,
                        cardColors,
                        cardElevation,
                        innerComposer,
                        false
                    )
                }
            }),
            group,
            6
        )
    }
    // On the skip path, ChipRecompose receives the passed modifier, color and enabled rather than
    // their defaults.
    val scope = group.X()
    if (scope != null) {
        scope.d = ChipRecompose(onClick, label, description, modifierValue, iconRes, colorValue, enabledValue, changed, defaults)
    }
}
