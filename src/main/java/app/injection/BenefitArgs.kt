package app.injection

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the benefit screen: the benefit's id or, from links and pushes, its slug. Both
 * default to null.
 */
data class BenefitArgs(
    val id: String? = null,
    val slug: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("slug", this.slug)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BenefitArgs {
            bundle.setClassLoader(BenefitArgs::class.java.classLoader)
            val __id: String? = if (bundle.containsKey("id")) bundle.getString("id") else null
            val __slug: String? = if (bundle.containsKey("slug")) bundle.getString("slug") else null
            return BenefitArgs(__id, __slug)
        }
    }
}
