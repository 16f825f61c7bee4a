/*
 * Lays out one card body: an icon from the CardItem's iconRes and tint, next to a nested layout
 * weighted by a LayoutWeightElement that holds the optional title and the caller's content. The
 * title and content get TextStyles.cardTitle and cardBody, both built from the composer's O2_2.a_5
 * value. Each instance is itself the three-argument content function, so all inputs are fixed at
 * construction.
 */
package app.ui.components

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import app.theme.TextStyles
import q0.G2_2
import q0.N2_2
import q0.O2_2

class CardContent2(
    val modifier: Modifier,
    val item: CardItem,
    val title: String?,
    val content: (e0.r_2, u0.h_2, Int) -> Unit,
) : (e0.r_2, u0.h_2, Int) -> Unit {

    override fun invoke(cardScope: e0.r_2, composer: u0.h_2, changed: Int) {
        // 0x51 keeps bits 0, 4 and 6, so the layout is skipped only when bit 4 alone is set among
        // them and composer.s() returns true. cardScope is never read.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.v()
        } else {
            // Row: the item's icon followed by a weighted column
            val rowArrangement = e0.e_2.g(16f)
            composer.e(693286680)
            val rowPolicy = e0.u0_2.a(rowArrangement, G0.b_2.a_2.i, composer)
            composer.e(-1323940314)
            val rowKeyHash = composer.B()
            val rowLocals = composer.x()
            // This factory and the three setters read below are reused for the column, so the two
            // layouts differ only in policy and materialized modifier.
            val nodeFactory = b1.e_2.a_2.b_4
            // Only the row gets the caller's modifier, while the column is materialized from the
            // weight element alone.
            val rowMaterializer = Z0.u_2.a(modifier)
            if (composer.u() !is u0.c_2) {
                u0.i1_2.a()
            }
            composer.r()
            if (composer.m()) {
                composer.I(nodeFactory)
            } else {
                composer.z()
            }
            val setMeasurePolicy = b1.e_2.a_2.e
            u0.i1_2.c(setMeasurePolicy, rowPolicy, composer)
            val setLocals = b1.e_2.a_2.d_4
            u0.i1_2.c(setLocals, rowLocals, composer)
            val setKeyHash = b1.e_2.a_2.f
            if (composer.m() || composer.f() != rowKeyHash) {
                N0.e_2.g(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            N0.f_2.a(0, rowMaterializer, u0.M0_2(composer), composer, 2058660585)
            val item = this.item
            q0.w0_2.a(
                g1.d_2.a(item.iconRes, composer),
                null,
                androidx.compose.foundation.layout.f_2.i(Modifier, 24f),
                item.tint,
                composer,
                440,
                0
            )
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
            }
            // Weight 1 with fill false; coerceAtMost leaves 1.0 unchanged.
            val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), false)

            // Column holding the optional title and the content
            val columnArrangement = e0.e_2.g(4f)
            composer.e(-483455358)
            val columnPolicy = e0.q_2.a(columnArrangement, G0.b_2.a_2.l, composer)
            composer.e(-1323940314)
            val columnKeyHash = composer.B()
            val columnLocals = composer.x()
            val columnMaterializer = Z0.u_2.a(weightElement)
            if (composer.u() !is u0.c_2) {
                u0.i1_2.a()
            }
            composer.r()
            if (composer.m()) {
                composer.I(nodeFactory)
            } else {
                composer.z()
            }
            u0.i1_2.c(setMeasurePolicy, columnPolicy, composer)
            u0.i1_2.c(setLocals, columnLocals, composer)
            if (composer.m() || composer.f() != columnKeyHash) {
                N0.e_2.g(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            N0.f_2.a(0, columnMaterializer, u0.M0_2(composer), composer, 2058660585)
            composer.e(1069220657)
            val title = this.title
            // A null title emits nothing, leaving the content first in the column.
            if (title != null) {
                G2_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyles.cardTitle(composer.H(O2_2.a_5) as N2_2), composer, 0, 0, 65534
                )
            }
            composer.E()
            G2_2.a(
                TextStyles.cardBody(composer.H(O2_2.a_5) as N2_2),
                C0.b_2.b(composer, -8460544, CardBody(content)),
                composer,
                48
            )
            // Two identical E, F, E, E runs close out the column and then the row, reversing the
            // setup order above.
            composer.E()
            composer.F()
            composer.E()
            composer.E()
            composer.E()
            composer.F()
            composer.E()
            composer.E()
        }
    }
}
