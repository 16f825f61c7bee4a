/*
 * Replays NavScaffolds.showTopBar with the stored controller, title, back flag and content. It
 * passes E9.a_2.p of changedFlags with bit 0 set, passes defaultFlags unchanged and ignores the
 * incoming changed.
 */
package app.ui.components

class NavTitleContent(
    val navController: C2.m_2,
    val title: String,
    val showBack: Boolean,
    val content: Function3<*, *, *, *>?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (u0.h_2, Int) -> Unit {

    override fun invoke(composer: u0.h_2, changed: Int) {
        val flags = E9.a_2.p(changedFlags or 1)
        NavScaffolds.showTopBar(navController, title, showBack, content, composer, flags, defaultFlags)
    }
}
