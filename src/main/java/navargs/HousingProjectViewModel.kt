package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the content feed: the slug of a feed item to open, from a content-feed link or
 * push; null when the feed is opened as a tab.
 */
data class HousingProjectViewModel(val projectId: String? = null) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("slug", this.projectId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HousingProjectViewModel {
            bundle.setClassLoader(HousingProjectViewModel::class.java.classLoader)
            val __projectId : String?
            if (bundle.containsKey("slug")) {
                __projectId = bundle.getString("slug")
            } else {
                __projectId = null
            }
            return HousingProjectViewModel(__projectId)
        }
    }
}
