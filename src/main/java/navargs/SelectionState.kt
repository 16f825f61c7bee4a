/*
 * Carries the article screen's one required argument, stored under the key "id". toBundle writes
 * it, and fromBundle reads it back, rejecting a bundle without the key or with a null value.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The argument of the article screen: the id of the article to show.
 */
data class SelectionState(val articleId: String) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.articleId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectionState {
            // Sets the bundle's class loader to this class's own before any value is read.
            bundle.setClassLoader(SelectionState::class.java.classLoader)
            val __articleId : String?
            if (bundle.containsKey("id")) {
                __articleId = bundle.getString("id")
                // A key that is present but null is rejected as well as a missing key, so the
                // constructor below never gets null.
                if (__articleId == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a bundle without the key fails here.
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return SelectionState(__articleId)
        }
    }
}
