package youtube.listener

import player.ApiChange
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * YouTube player callback for events being triggered by the player.
 * Used with [AbstractYouTubePlayerListener]
 *
 */
interface YouTubePlayerListener {

    /**
     * Called when the state of the player changes.
     *
     * @param youTubePlayer This [YouTubePlayer] instance that called the method
     * @param state The new [PlayerState].
     */
    fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState)

    /**
     * Called while a video is playing.
     *
     * @param youTubePlayer This [YouTubePlayer] instance that called the method
     * @param second Current position of the video in seconds
     */
    fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float)

    /**
     * Called when the video player is ready to get and display the video.
     *
     * @param youTubePlayer This [YouTubePlayer] instance that called the method
     */
    fun onReady(youTubePlayer: YouTubePlayer)

    /**
     * Called when the player reports an error.
     */
    fun onError(youTubePlayer: YouTubePlayer, error: PlayerError)

    /**
     * Called when the quality of the playing video is changed.
     *
     * @param youTubePlayer This [YouTubePlayer] instance that called the method
     * @param playbackQuality The new playback quality
     */
    fun onPlaybackQualityChange(
        youTubePlayer: YouTubePlayer,
        playbackQuality: PlaybackQuality
    )

    /**
     * Called as soon as video playback starts.
     *
     * @param youTubePlayer This [YouTubePlayer] instance that called the method
     */
    fun onPlaybackStarted(youTubePlayer: YouTubePlayer)

    /**
     * Called when video playback is paused or suspended.
     *
     * @param youTubePlayer This [YouTubePlayer] instance that called the method
     */
    fun onPlaybackPaused(youTubePlayer: YouTubePlayer)

    /**
     * Called when the current playback of a video is completed.
     *
     * @param youTubePlayer This [YouTubePlayer] instance that called the method
     */
    fun onPlaybackEnded(youTubePlayer: YouTubePlayer)

    /**
     * Called when the video ID is loaded into player.
     *
     * @param youTubePlayer This [YouTubePlayer] instance that called the method
     * @param videoId The new loaded videoID
     */
    fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String)

    /**
     * Called when the player reports an API change.
     */
    fun onApiChange(youTubePlayer: YouTubePlayer, apiChange: ApiChange)
}
