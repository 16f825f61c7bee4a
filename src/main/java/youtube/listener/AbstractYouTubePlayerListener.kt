/*
 * Every callback of YouTubePlayerListener has an empty body, so a subclass overrides only the
 * events it needs. All ten interface callbacks are covered, so adding one to the interface
 * requires a matching no-op here to keep subclasses compiling.
 */
package youtube.listener

import player.ApiChange
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * Simple implementation of [YouTubePlayerListener] that allows ignore
 * callbacks that you're not interested into.
 *
 */
abstract class AbstractYouTubePlayerListener : YouTubePlayerListener {
    override fun onReady(youTubePlayer: YouTubePlayer) {}

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {}

    /**
     * This fires repeatedly while a video plays, so work added in an override runs on every tick.
     */
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}

    /**
     * By default player errors are dropped with no effect, so a subclass that must react to
     * failures has to override this.
     */
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {}

    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality) {}

    override fun onApiChange(youTubePlayer: YouTubePlayer, apiChange: ApiChange) {}

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}

    override fun onPlaybackStarted(youTubePlayer: YouTubePlayer) {}

    override fun onPlaybackPaused(youTubePlayer: YouTubePlayer) {}

    override fun onPlaybackEnded(youTubePlayer: YouTubePlayer) {}
}
