/*
 * Holds one of two payloads with a kind code: kind 0 draws target as a ViewBulletPoint, and any
 * other kind draws it as an image list. A target of the wrong type for its kind throws
 * ClassCastException.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.module.content.ImageList
import no.talvevex.obosapp.compose.components.ViewBulletPoint
import no.talvevex.obosapp.models.ModuleDto

internal class BulletOrImageListContent(
    private val changed: Int,
    val kind: Int,
    private val target: Any,
) {
    @Composable
    operator fun invoke() {
        when(this.kind) {
            0 -> {
                (target as ViewBulletPoint).Content()
            }
            else -> {
                ImageList(target as ModuleDto.ImageList)
            }
        }
    }
}
