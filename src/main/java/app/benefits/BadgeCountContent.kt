/*
 * Draws the size of the given list as text inside a row, so a list with three entries shows 3.
 */
package app.benefits

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import no.talvevex.obosapp.models.benefit.IdAndNameDto

class BadgeCountContent(private val benefits: List<IdAndNameDto>) {
    @Composable
    operator fun RowScope.invoke() {
        Text(benefits.size.toString())
    }
}
