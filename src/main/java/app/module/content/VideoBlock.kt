/*
 * Shows a video module in a full-width YouTube player, indented 16dp on each side only when the
 * module's size is exactly "small" and drawn edge to edge for any other value.
 */
package app.module.content

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.YouTubePlayer
import no.talvevex.obosapp.models.ModuleDto

@Composable
fun VideoBlock(video: ModuleDto.Video) {
    YouTubePlayer(
        id = video.id,
        modifier = Modifier.fillMaxWidth().padding(
            horizontal = if (video.size == "small") 16.dp else 0.dp,
        ),
    )
}
