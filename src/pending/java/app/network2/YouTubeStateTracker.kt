/*
 * Overrides methods of a_2 to store the latest second, video id, buffering flag and playback
 * quality reported for the player.
 */
package app.network2

import P6.c_2
import P6.d_2
import P6.e_2
import Q6.a_2

internal class YouTubeStateTracker : a_2() {

    var isReady: Boolean = false
    var isBuffering: Boolean = false
    var currentSecond: Float = 0f
    var videoId: String? = null
    var playbackQuality: c_2? = null

    override fun a(youTubePlayer: e_2, second: Float) {
        currentSecond = second
    }

    override fun b(
        youTubePlayer: e_2,
        playbackQuality: c_2
    ) {
        // Only HTML_5_PLAYER is stored; any other quality keeps the previous value.
        if (playbackQuality == c_2.HTML_5_PLAYER)
            this.playbackQuality = playbackQuality
    }

    override fun c(youTubePlayer: e_2, state: d_2) {
        // Ordinals 2 and 4 clear isBuffering, 3 sets it, and all others leave it unchanged.
        when (state.ordinal) {
            2, 4 -> isBuffering = false
            3 -> isBuffering = true
            else -> {}
        }
    }

    override fun e(youTubePlayer: e_2, videoId: String) {
        this.videoId = videoId
    }
}
