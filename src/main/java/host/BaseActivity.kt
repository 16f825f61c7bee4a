package host

/**
 * Holds the back-press contract of screens that handle the back press themselves.
 */
abstract class BaseActivity {
    interface BackPressHandler {
        /**
         * Returns true when the back press was handled.
         */
        fun handleBackPress(): Boolean
    }
}
