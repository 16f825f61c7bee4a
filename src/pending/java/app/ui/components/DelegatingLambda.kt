/*
 * Captures the arguments of one of two composable calls and replays that call when invoked with a
 * Composer: variant 0 calls TextWithIcon, and any other variant calls AsyncLogo. Each constructor
 * sets the variant and fills the shared modifier, arg1 and arg2 slots, so the casts in invoke rely
 * on that pairing.
 */
package app.ui.components

import androidx.compose.ui.Modifier
import u0.Composer

/**
 * Thin lambda that forwards to other composables.
 * Variant 0: TextWithIcon
 * Variant 1: AsyncLogo
 */
class DelegatingLambda : (Composer, Int) -> Unit {

    /**
     * The constructor sets this value, and invoke treats every value other than 0 as the AsyncLogo
     * case.
     */
    @JvmField val variant: Int
    @JvmField val modifier: Modifier?
    @JvmField val arg1: Any?
    @JvmField val arg2: Any?
    @JvmField val changed: Int
    @JvmField val changed1: Int

    // Variant 0: TextWithIcon(text, modifier, iconRes)
    constructor(
        text: String, modifier: Modifier?, iconRes: Int?, changed: Int, changed1: Int
    ) {
        variant = 0
        this.arg1 = text
        this.modifier = modifier
        this.arg2 = iconRes
        this.changed = changed
        this.changed1 = changed1
    }

    // Variant 1: AsyncLogo(modifier, modifier2, logo)
    constructor(
        modifier: Modifier?, modifier2: Modifier?, logo: Logo,
        changed: Int, changed1: Int
    ) {
        variant = 1
        this.modifier = modifier
        this.arg1 = modifier2
        this.arg2 = logo
        this.changed = changed
        this.changed1 = changed1
    }

    override fun invoke(composer: Composer, unused: Int) {
        when (variant) {
            // Only the first changed value gets bit 0 set before the p call; changed1 is passed on
            // unchanged.
            0 -> TextWithIcon(
                arg1 as String, modifier, arg2 as Int?, composer, E9.a_2.p(changed or 1), changed1
            )

            else -> AsyncLogo(
                modifier, arg1 as Modifier?, arg2 as Logo, composer, E9.a_2.p(changed or 1), changed1
            )
        }
    }
}
