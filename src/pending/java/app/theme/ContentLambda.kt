package app.theme

import E9.a_2
import S7.n_2
import app.ui.AppTheme
import f8.p_2
import u0.h_2

// Restart lambda: re-runs the themed content with updated change flags.
internal class ContentLambda(val content: p_2, val flags: Int) : p_2 {
    override fun invoke(p1: Any?, p2: Any?): Any {
        (p1 as h_2)
        p2 as Int
        val content: p_2 = this.content
        // Forces the lowest flag bit on, whatever this.flags held, before re-running the content.
        val flags: Int = a_2.p(this.flags or 0x1)
        AppTheme.provide(content, p1, flags)
        return n_2.a
    }
}
