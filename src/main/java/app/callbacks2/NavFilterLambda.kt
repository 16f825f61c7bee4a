/*
 * Provides two one-argument callbacks by type code: one sets navigation options, and the other
 * filters out sold-out projects.
 */
package app.callbacks2

import androidx.navigation.NavOptionsBuilder
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.zallatra.PropertyProjectPreview

class NavFilterLambda(val type: Int) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? = when (type) {
        0 -> {
            (p1 as NavOptionsBuilder).popUpTo(R.id.single_project_dest, PopUpToConfigurer())
            Unit
        }
        else -> {
                // The match is case-sensitive, so only the exact text SoldOut removes a project.
                !(p1 as PropertyProjectPreview).status.equals("SoldOut", ignoreCase = false)
        }
    }

}
