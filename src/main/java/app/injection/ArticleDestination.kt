package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import no.talvevex.obosapp.R

/**
 * Opens an article, looked up by its id; the slug is handed on when one is given.
 */
data class ArticleDestination(val id: String, val slug: String?) : NavDirections {

    override val actionId: Int
        get() = R.id.toArticle

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("id", this.id)
            result.putString("slug", this.slug)
            return result
        }
}
