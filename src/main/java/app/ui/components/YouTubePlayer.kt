/*
 * Embeds a YouTube player view in Compose for one video id. The view is built once per id, follows
 * the screen's lifecycle, is set up manually and cues the video when ready. It is detached and
 * released when the id changes or the composable leaves.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

@Composable
fun YouTubePlayer(
    id: String,
    modifier: Modifier
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val ctx = LocalContext.current

    // Rebuilt when the id changes, so the listener always cues the current id.
    val youTubePlayerView = remember(id) {
        YouTubePlayerView(ctx).apply {
            // As a lifecycle observer, the view follows the owner's lifecycle events.
            lifecycleOwner.lifecycle.addObserver(this)
            // Manual initialization below is only allowed once automatic initialization is off.
            enableAutomaticInitialization = false

            val listener = object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // cueVideo loads the video at 0 seconds without starting playback.
                    youTubePlayer.cueVideo(id, 0f)
                }
            }

            // The true flag asks the library to handle network changes, and the default iframe
            // options are used.
            initialize(listener, true, IFramePlayerOptions.default)
        }
    }

    // Keyed on the view, so a new id disposes the old view.
    DisposableEffect(youTubePlayerView) {
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(youTubePlayerView)
            youTubePlayerView.release()
        }
    }

    // AndroidView runs its factory only once, so the key forces a fresh AndroidView when the view
    // instance changes; without it the old player would stay on screen.
    key(youTubePlayerView) {
        AndroidView(
            factory = { youTubePlayerView },
            modifier = modifier
        )
    }
}
