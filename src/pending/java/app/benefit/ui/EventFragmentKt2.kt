/*
 * Builds an event screen inside one full-size box holding CollapsingTopBar, a hero image, a back
 * button, a column with a spacer and a TitledCard, and, when given, bottom content above the
 * column. One resolved scroll state goes to the top bar, to the hero image's layer block and to
 * the column modifier. Two height holders start at 0. headerHeight is written by the header
 * column's callback and read into the top bar's titleOffset. contentHeight is written by the
 * bottom content's callback and sizes the gap at the end of the card.
 */
package app.benefit.ui

import android.content.res.Configuration
import androidx.compose.ui.ZIndexElement
import components.CollapsingTopBar
import components.HeroImage
import effects.ScrollLayerLambda
import no.talvevex.obosapp.models.ImageDataDto
import no.talvevex.obosapp.models.toImage
import no.talvevex.obosapp.models.toLogo
import theme.AppColors
import u0.h1_2
import u0.i1_2

/**
 * @param navController Controls navigation for the top bar and the back button.
 * @param title Title to show in the top bar.
 * @param heroImage Image shown at the top of the screen.
 * @param logoImage Logo shown on the image.
 * @param scrollState Hoisted scroll state.
 * @param subtitle Subtitle to show in the card.
 * @param content Content shown at the bottom of the screen, above the card.
 * @param header Card header.
 * @param actions Top bar actions.
 * @param footer Content to show below the card header.
 */
fun EventFragment(
    navController: C2.m_2,
    title: String,
    heroImage: ImageDataDto?,
    logoImage: ImageDataDto?,
    scrollState: a0.s0_2?,
    subtitle: String?,
    showLogo: Boolean,
    content: f8.q_2<in e0.l_2, in u0.h_2, in Int, S7.n_2>?,
    header: f8.q_2<in e0.r_2, in u0.h_2, in Int, S7.n_2>,
    actions: f8.q_2<in e0.v0_2, in u0.h_2, in Int, S7.n_2>?,
    footer: f8.q_2<in e0.r_2, in u0.h_2, in Int, S7.n_2>,
    composer: u0.h_2,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    val currentComposer = composer.p(2133206299)
    // Each bit of defaults marks an argument the caller left out: 8 logoImage, 0x10 scrollState,
    // 0x20 subtitle, 0x40 showLogo, 0x80 content, 0x200 actions; no bit is tested for header or
    // footer.
    val resolvedLogoImage = if ((defaults and 8) != 0) null else logoImage
    val flags: Int
    val resolvedScrollState: a0.s0_2?
    if ((defaults and 0x10) != 0) {
        // With scrollState left out, a state from A.s_2.o(1, ...) is used, and bits 0xe000 of
        // changed are cleared in flags, so CollapsingTopBar gets no change bits for it.
        resolvedScrollState = A.s_2.o(1, currentComposer)
        flags = 0xe000.inv() and changed
    } else {
        resolvedScrollState = scrollState
        flags = changed
    }
    val resolvedSubtitle = if ((defaults and 0x20) != 0) null else subtitle
    // An omitted showLogo counts as true, not false.
    val logoShown = if ((defaults and 0x40) != 0) true else showLogo
    val resolvedContent = if ((defaults and 0x80) != 0) null else content
    // An omitted actions is replaced by EventFragmentSingletons.defaultActions rather than
    // dropped.
    val resolvedActions = if ((defaults and 0x200) != 0) EventFragmentSingletons.defaultActions else actions
    val configuration = currentComposer.H(c1.P_2.a_5) as Configuration
    val density = currentComposer.H(c1.i0_2.e_4) as x1.c_2
    // logoPadding goes to TitledCard as cardOffset and to toLogo, and is taken off the spacer
    // height.
    val logoPadding = if (logoShown) 16f else 0f
    // Used for the hero image height, the spacer and the card's minimum height: 360 with a hero
    // image, 106 without.
    val imageHeight = if (heroImage != null) 360f else 106f
    currentComposer.e(1383461706)
    var rememberedHeaderHeight = currentComposer.f()
    val empty = u0.h_2.a_2.a
    val policy = h1_2.a
    // The branch runs only when the value read back equals empty, so the holder starting at 0 is
    // created once and then reused.
    if (rememberedHeaderHeight == empty) {
        rememberedHeaderHeight = D9.l_2.l(x1.f_2(0f), policy)
        currentComposer.A(rememberedHeaderHeight)
    }
    // Height of the card header, updated when the header is laid out
    val headerHeight = rememberedHeaderHeight as u0.h0_2<Any?>
    currentComposer.T(false)
    val headerHeightValue = headerHeight.value
    // Example with a hero image and the logo shown: 360 − 16 = 344, so the card covers the last 16
    // of the image height.
    val spacerHeight = imageHeight - logoPadding
    // Before the header has reported a height the holder is 0, so titleOffset starts at
    // imageHeight; with a header of 80 and a hero image it becomes 360 + 80 = 440.
    val titleOffset = imageHeight + (headerHeightValue as x1.f_2).w
    // Example on an 800 dp screen: 800 − 360 = 440 with a hero image, and 800 − 106 = 694 without
    // one.
    val minCardHeight = configuration.screenHeightDp - imageHeight
    currentComposer.e(1383470442)
    var rememberedContentHeight = currentComposer.f()
    if (rememberedContentHeight == empty) {
        rememberedContentHeight = D9.l_2.l(x1.f_2(0f), policy)
        currentComposer.A(rememberedContentHeight)
    }
    // Height of the bottom content, kept free at the end of the card
    val contentHeight = rememberedContentHeight as u0.h0_2<Any?>
    currentComposer.T(false)
    val modifier = androidx.compose.ui.f_2.a_2.w
    val fillMaxSize = androidx.compose.foundation.layout.f_2.c
    currentComposer.e(733328855)
    val topStart = G0.b_2.a_2.a
    // Outer box children are emitted in this order: top bar, hero image, back button, column, then
    // the optional content box; the button and the content box also carry ZIndexElement(1.0f).
    val boxMeasurePolicy = e0.j_2.c(topStart, false, currentComposer)
    currentComposer.e(-1323940314)
    val boxKeyHash = currentComposer.P
    val boxLocals = currentComposer.P()
    val constructor = b1.e_2.a_2.b_4
    val boxContent = Z0.u_2.a(fillMaxSize)
    val applier = currentComposer.a
    // A throw follows i1_2.a(), so no further layout is built if the applier is not a u0.c_2; the
    // same check repeats for each node below.
    if (applier !is u0.c_2) {
        i1_2.a()
        throw NullPointerException()
    }
    currentComposer.r()
    if (currentComposer.O) {
        currentComposer.I(constructor)
    } else {
        currentComposer.z()
    }
    val setMeasurePolicy = b1.e_2.a_2.e
    i1_2.c(setMeasurePolicy, boxMeasurePolicy, currentComposer)
    val setLocals = b1.e_2.a_2.d_4
    i1_2.c(setLocals, boxLocals, currentComposer)
    val setKeyHash = b1.e_2.a_2.f
    if (currentComposer.O || currentComposer.f() != boxKeyHash) {
        S2.i_2.e(boxKeyHash, currentComposer, boxKeyHash, setKeyHash)
    }
    S2.j_2.c(0, boxContent, u0.M0_2(currentComposer), currentComposer, 2058660585)
    val boxScope = androidx.compose.foundation.layout.b_2.a
    // flags packs one 3-bit group per argument: actions (the tenth) sits at bits 28–30, and
    // shifting right by 18 moves it to 0x1c00, the group of CollapsingTopBar's fourth argument;
    // content's group at 0x1c00000 lands on 0x70.
    val shiftedFlags = flags shr 18
    // title keeps its 0x70 group and the scroll state its 0xe000 group because both sit at the
    // same argument positions in this call.
    CollapsingTopBar(
        navController, title, false, resolvedActions, resolvedScrollState, titleOffset, currentComposer,
        (flags and 0x70) or 8 or (shiftedFlags and 0x1c00) or (flags and 0xe000), 4
    )
    val heroImageModel = heroImage?.toImage()
    // Built from resolvedLogoImage, so the logo is null when defaults bit 8 is set or no logo was
    // given.
    val logoModel = resolvedLogoImage?.toLogo(G0.b_2.a_2.h, x1.f_2(logoPadding))
    val headerBackground = AppColors.headerBackground
    val imageModifier = androidx.compose.foundation.c_2.a(modifier, headerBackground, M0.C0_2.a)
    currentComposer.e(-228392700)
    // Tests the scroll-state group of changed, not flags. A group of 0x4000 always rebuilds.
    // 0x2000 never does: the xor gives 0x4000, which is not greater than 16384. A group of 0 gives
    // 0x6000 and then asks G(resolvedScrollState).
    val scrollStateChanged =
        (((changed and 0xe000) xor 0x6000) > 16384 && currentComposer.G(resolvedScrollState)) ||
            (changed and 0x6000) == 16384
    var layerBlock = currentComposer.f()
    if (scrollStateChanged || layerBlock == empty) {
        // ScrollLayerLambda captures resolvedScrollState, which is why a new scroll state forces a
        // new block.
        layerBlock = ScrollLayerLambda(2, resolvedScrollState)
        currentComposer.A(layerBlock)
    }
    val layerBlockFunction = layerBlock as f8.l_2<Any?, S7.n_2>
    currentComposer.T(false)
    // The layer block goes on the hero image modifier, tying the image to the same scroll state as
    // the top bar and the column.
    HeroImage(
        androidx.compose.ui.graphics.a_2.a(imageModifier, layerBlockFunction), heroImageModel, logoModel,
        imageHeight, headerBackground, null, currentComposer, 24576, 32
    )
    val buttonShape = k0.f_2.a
    val defaultButtonPadding = q0.H_2.a
    val buttonColors = q0.H_2.a(AppColors.surface, 0L, 0L, 0L, currentComposer, 14)
    // ZIndexElement(1.0f) at topStart puts the back button above the box's other children; the
    // values 10, 14 and 36 apply to it, and zero content padding is passed below.
    val buttonModifier = androidx.compose.foundation.layout.f_2.i(
        androidx.compose.foundation.layout.e_2.j(
            boxScope.c(ZIndexElement(1.0f), topStart),
            10f, 14f, 0.0f, 0.0f, 12
        ), 36f
    )
    val zeroPadding = 0f
    val noPadding = e0.n0_2(zeroPadding, zeroPadding, zeroPadding, zeroPadding)
    q0.L_2.a(
        NavControllerLambda(navController, 0), buttonModifier, false, buttonShape, buttonColors, null, null,
        noPadding, null, EventFragmentSingletons.backIcon, currentComposer, 817889280, 356
    )
    // The column modifier combines fillMaxSize with resolvedScrollState, the same state given to
    // the top bar and to the hero image's layer block.
    val columnModifier = A.s_2.q(fillMaxSize, resolvedScrollState)
    currentComposer.e(-483455358)
    val columnMeasurePolicy = e0.q_2.a(e0.e_2.c, G0.b_2.a_2.l, currentComposer)
    currentComposer.e(-1323940314)
    val columnKeyHash = currentComposer.P
    val columnLocals = currentComposer.P()
    val columnContent = Z0.u_2.a(columnModifier)
    if (applier !is u0.c_2) {
        i1_2.a()
        throw NullPointerException()
    }
    currentComposer.r()
    if (currentComposer.O) {
        currentComposer.I(constructor)
    } else {
        currentComposer.z()
    }
    i1_2.c(setMeasurePolicy, columnMeasurePolicy, currentComposer)
    i1_2.c(setLocals, columnLocals, currentComposer)
    if (currentComposer.O || currentComposer.f() != columnKeyHash) {
        S2.i_2.e(columnKeyHash, currentComposer, columnKeyHash, setKeyHash)
    }
    S2.j_2.c(0, columnContent, u0.M0_2(currentComposer), currentComposer, 2058660585)
    // The first column child is sized by spacerHeight, which places the card at the image height
    // minus logoPadding.
    C2.L_2.b(androidx.compose.foundation.layout.f_2.c(modifier, spacerHeight), currentComposer)
    // TitledCard gets logoPadding, minCardHeight and resolvedSubtitle. Its body stacks the header
    // column, which reports its height, and the footer column, which ends with a gap of
    // contentHeight.
    TitledCard(logoPadding, minCardHeight, resolvedSubtitle, C0.b_2.b(currentComposer, -1506224908, object : f8.q_2<Any?, Any?, Any?, Any?> {
        override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
            scope as e0.r_2
            val cardComposer = composerArg as u0.h_2
            val cardChanged = (changedArg as Number).toInt()
            // 0x51 keeps bits 0, 4 and 6; the body is skipped only when just bit 4 is set and s()
            // returns true.
            if ((cardChanged and 0x51) == 16 && cardComposer.s()) {
                cardComposer.v()
            } else {
                val cardModifier = androidx.compose.ui.f_2.a_2.w
                cardComposer.e(-636135031)
                // The height callback captures density and headerHeight; it is rebuilt when
                // density changes, while headerHeight stays the same holder.
                val densityChanged = cardComposer.G(density)
                var onHeaderPositioned = cardComposer.f()
                if (densityChanged || onHeaderPositioned == u0.h_2.a_2.a) {
                    onHeaderPositioned = HeaderHeightLambda(density, headerHeight)
                    cardComposer.A(onHeaderPositioned)
                }
                val onHeaderPositionedFunction = onHeaderPositioned as f8.l_2<Any?, S7.n_2>
                cardComposer.E()
                // headerHeight is written through this callback and read back in titleOffset, so
                // the header's size feeds the top bar.
                val headerModifier = U0.e_2.t(cardModifier, onHeaderPositionedFunction)
                cardComposer.e(-483455358)
                val verticalArrangement = e0.e_2.c
                val horizontalAlignment = G0.b_2.a_2.l
                val headerMeasurePolicy = e0.q_2.a(verticalArrangement, horizontalAlignment, cardComposer)
                cardComposer.e(-1323940314)
                val headerKeyHash = cardComposer.B()
                val headerLocals = cardComposer.x()
                val nodeConstructor = b1.e_2.a_2.b_4
                val headerContent = Z0.u_2.a(headerModifier)
                if (cardComposer.u() !is u0.c_2) {
                    i1_2.a()
                    throw NullPointerException()
                }
                cardComposer.r()
                if (cardComposer.m()) {
                    cardComposer.I(nodeConstructor)
                } else {
                    cardComposer.z()
                }
                val setNodeMeasurePolicy = b1.e_2.a_2.e
                i1_2.c(setNodeMeasurePolicy, headerMeasurePolicy, cardComposer)
                val setNodeLocals = b1.e_2.a_2.d_4
                i1_2.c(setNodeLocals, headerLocals, cardComposer)
                val setNodeKeyHash = b1.e_2.a_2.f
                if (cardComposer.m() || cardComposer.f() != headerKeyHash) {
                    N0.e_2.g(headerKeyHash, cardComposer, headerKeyHash, setNodeKeyHash)
                }
                N0.f_2.a(0, headerContent, u0.M0_2(cardComposer), cardComposer, 2058660585)
                val columnScope = e0.s_2.a
                // header and footer both get the same columnScope and the fixed changed value 6.
                header.invoke(columnScope, cardComposer, 6)
                cardComposer.E()
                cardComposer.F()
                cardComposer.E()
                cardComposer.E()
                cardComposer.e(-483455358)
                val footerMeasurePolicy = e0.q_2.a(verticalArrangement, horizontalAlignment, cardComposer)
                cardComposer.e(-1323940314)
                val footerKeyHash = cardComposer.B()
                val footerLocals = cardComposer.x()
                val footerContent = Z0.u_2.a(cardModifier)
                if (cardComposer.u() !is u0.c_2) {
                    i1_2.a()
                    throw NullPointerException()
                }
                cardComposer.r()
                if (cardComposer.m()) {
                    cardComposer.I(nodeConstructor)
                } else {
                    cardComposer.z()
                }
                i1_2.c(setNodeMeasurePolicy, footerMeasurePolicy, cardComposer)
                i1_2.c(setNodeLocals, footerLocals, cardComposer)
                if (cardComposer.m() || cardComposer.f() != footerKeyHash) {
                    N0.e_2.g(footerKeyHash, cardComposer, footerKeyHash, setNodeKeyHash)
                }
                N0.f_2.a(0, footerContent, u0.M0_2(cardComposer), cardComposer, 2058660585)
                footer.invoke(columnScope, cardComposer, 6)
                // With no bottom content, or before it reports a size, contentHeight holds 0 and
                // this gap has no height.
                C2.L_2.b(
                    androidx.compose.foundation.layout.f_2.c(cardModifier, (contentHeight.value as x1.f_2).w),
                    cardComposer
                )
                cardComposer.E()
                cardComposer.F()
                cardComposer.E()
                cardComposer.E()
            }
            return S7.n_2.a
        }
    }), currentComposer, ((flags shr 9) and 0x380) or 0xc00)
    S2.k.f(currentComposer, false, true, false, false)
    currentComposer.e(-228336031)
    // With content null, neither the content box nor its height callback is created, and
    // contentHeight keeps its 0.
    if (resolvedContent != null) {
        // The content box is aligned with G0.b_2.a_2.g in the outer box and given
        // ZIndexElement(1.0f), putting it above the column.
        val alignedModifier = boxScope.c(ZIndexElement(1.0f), G0.b_2.a_2.g)
            .l(androidx.compose.foundation.layout.f_2.a)
        currentComposer.e(-228328997)
        val densityChanged = currentComposer.G(density)
        var onContentPositioned = currentComposer.f()
        if (densityChanged || onContentPositioned == empty) {
            onContentPositioned = ContentHeightLambda(density, contentHeight)
            currentComposer.A(onContentPositioned)
        }
        val onContentPositionedFunction = onContentPositioned as f8.l_2<Any?, S7.n_2>
        currentComposer.T(false)
        val contentModifier = U0.e_2.t(alignedModifier, onContentPositionedFunction)
        currentComposer.e(733328855)
        val contentMeasurePolicy = e0.j_2.c(topStart, false, currentComposer)
        currentComposer.e(-1323940314)
        val contentKeyHash = currentComposer.P
        val contentLocals = currentComposer.P()
        val contentBox = Z0.u_2.a(contentModifier)
        if (applier !is u0.c_2) {
            i1_2.a()
            throw NullPointerException()
        }
        currentComposer.r()
        if (currentComposer.O) {
            currentComposer.I(constructor)
        } else {
            currentComposer.z()
        }
        i1_2.c(setMeasurePolicy, contentMeasurePolicy, currentComposer)
        i1_2.c(setLocals, contentLocals, currentComposer)
        if (currentComposer.O || currentComposer.f() != contentKeyHash) {
            S2.i_2.e(contentKeyHash, currentComposer, contentKeyHash, setKeyHash)
        }
        S2.j_2.c(0, contentBox, u0.M0_2(currentComposer), currentComposer, 2058660585)
        // content gets 6 plus its own group, shifted from bits 22–24 to 0x70.
        resolvedContent.invoke(boxScope, currentComposer, 6 or (shiftedFlags and 0x70))
        currentComposer.T(false)
        currentComposer.T(true)
        currentComposer.T(false)
        currentComposer.T(false)
    }
    S2.k.f(currentComposer, false, false, true, false)
    currentComposer.T(false)
    // The restart block captures the resolved values together with the original changed, changed1
    // and defaults masks.
    val scope = currentComposer.X()
    if (scope != null) {
        scope.d = EventFragmentRestartLambda(
            navController, title, heroImage, resolvedLogoImage, resolvedScrollState, resolvedSubtitle, logoShown,
            resolvedContent, header, resolvedActions, footer, changed, changed1, defaults
        )
    }
}

/**
 * Lays out a card sized with minHeight and elevation 4, coloured AppColors.highlight when title is
 * non-null and AppColors.surface otherwise. With a title it shows the animated title above an
 * inner surface-coloured card holding content; without one it calls content directly.
 */
fun TitledCard(
    cardOffset: Float,
    minHeight: Float,
    title: String?,
    content: f8.q_2<in e0.r_2, in u0.h_2, in Int, S7.n_2>,
    composer: u0.h_2,
    changed: Int
) {
    val currentComposer = composer.p(-806481585)
    // For each argument whose group in changed is 0, dirty gets the higher value when the check
    // returns true: 2/4 cardOffset, 16/32 minHeight, 128/256 title, 1024/2048 content.
    var dirty = if ((changed and 0xe) == 0) {
        (if (currentComposer.g(cardOffset)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (currentComposer.g(minHeight)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (currentComposer.G(title)) 256 else 128)
    }
    val contentDirty = if ((changed and 0x1c00) == 0) {
        dirty or (if (currentComposer.l(content)) 2048 else 1024)
    } else {
        dirty
    }
    // 1170 is 2 + 16 + 128 + 1024, the sum when every check came out false; only then, and with
    // s() true, is drawing skipped.
    if ((contentDirty and 0x16db) == 1170 && currentComposer.s()) {
        currentComposer.v()
    } else {
        // The same cardOffset, 16 or 0 from EventFragment, shapes both this card and the inner
        // card.
        val shape = k0.f_2.b(cardOffset, cardOffset, 0.0f, 0.0f, 12)
        val colors = U0.e_2.c(if (title != null) AppColors.highlight else AppColors.surface, currentComposer, 0)
        val elevation = U0.e_2.d(4f, currentComposer, 62)
        q0.S_2.b(
            androidx.compose.foundation.layout.f_2.l(androidx.compose.ui.f_2.a_2.w, 0.0f, minHeight, 0.0f, 13)
                .l(androidx.compose.foundation.layout.f_2.a), shape, colors, elevation, null,
            C0.b_2.b(currentComposer, -1073542371, object : f8.q_2<Any?, Any?, Any?, Any?> {
                override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
                    val columnScope = scope as e0.r_2
                    val cardComposer = composerArg as u0.h_2
                    var cardChanged = (changedArg as Number).toInt()
                    if ((cardChanged and 0xe) == 0) {
                        cardChanged = cardChanged or (if (cardComposer.G(columnScope)) 4 else 2)
                    }
                    if ((cardChanged and 0x5b) == 18 && cardComposer.s()) {
                        cardComposer.v()
                    } else {
                        cardComposer.e(-648916419)
                        // enter and exit each combine two Y.F_2 parts and go to the animation call
                        // below, which takes title != null as its first argument.
                        val enter = Y.F_2.b(null, 3).b(Y.F_2.a())
                        val exit = Y.F_2.c(null, 3).b(Y.F_2.e())
                        cardComposer.e(-1035057864)
                        var rememberedTitle = cardComposer.f()
                        if (rememberedTitle == u0.h_2.a_2.a) {
                            rememberedTitle = b1.e0_2<Any?>()
                            cardComposer.A(rememberedTitle)
                        }
                        // Keeps the last shown title so it stays visible while animating out
                        val titleState = rememberedTitle as b1.e0_2<Any?>
                        cardComposer.E()
                        // Example: title "A" and then null leaves titleState.a as "A", so
                        // AnimatedTitleLambda still has text while the flag is false.
                        titleState.a = title ?: titleState.a
                        androidx.compose.animation.a_2.c(
                            title != null, null, enter, exit, null,
                            C0.b_2.b(cardComposer, 1860604517, AnimatedTitleLambda(titleState)),
                            cardComposer, 196608, 18
                        )
                        cardComposer.E()
                        // With a title, content goes into an inner surface-coloured card through
                        // CardContentLambda; without one it is called here directly.
                        if (title != null) {
                            cardComposer.e(1158460159)
                            val innerShape = k0.f_2.b(cardOffset, cardOffset, 0.0f, 0.0f, 12)
                            val innerColors = U0.e_2.c(AppColors.surface, cardComposer, 6)
                            q0.S_2.b(
                                columnScope.a(androidx.compose.ui.f_2.a_2.w, true)
                                    .l(androidx.compose.foundation.layout.f_2.a), innerShape, innerColors, null, null,
                                C0.b_2.b(cardComposer, 1977215920, CardContentLambda(content)),
                                cardComposer, 196608, 24
                            )
                            cardComposer.E()
                        } else {
                            cardComposer.e(1158869793)
                            // Only the scope group, cardChanged and 0xe, is passed on.
                            content.invoke(columnScope, cardComposer, cardChanged and 0xe)
                            cardComposer.E()
                        }
                    }
                    return S7.n_2.a
                }
            }), currentComposer, 196608, 16
        )
    }
    val scope = currentComposer.X()
    if (scope != null) {
        // Captures the arguments and the original changed mask for a later run.
        scope.d = TitledCardRestartLambda(cardOffset, minHeight, title, content, changed)
    }
}
