package no.talvevex.obosapp.utils

import com.google.android.material.appbar.AppBarLayout

/**
 * Its single override ignores the AppBarLayout passed to it.
 */
class AppBarOffsetListener : AppBarLayout.Behavior.a_2() {
    override fun a(appBarLayout: AppBarLayout) {
        // Intentionally does nothing
    }
}
