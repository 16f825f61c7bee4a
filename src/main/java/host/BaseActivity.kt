package host

/**
 * Holds the back-press contract of screens that handle back themselves (MainActivity keeps the
 * registered handler).
 */
object BaseActivity {
    interface BackPressHandler {
        /** Returns true when the back press has been consumed. */
        fun handleBackPress(): Boolean
    }
}
