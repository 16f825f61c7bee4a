package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner

@Composable
fun YouTubePlayer(
    id: String,
    modifier: Modifier
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val ctx = LocalContext.current

    // Built once and kept, so a later change of id does not reach the listener.
    val youTubePlayerView = remember {
        T6.m_2(ctx).apply {
            // Makes the view follow the host lifecycle.
            lifecycleOwner.lifecycle.addObserver(this)
            // Must stay before the check below, which throws if automatic initialization is still
            // on.
            setEnableAutomaticInitialization(false)

            val listener = object : Q6.a_2() {
                override fun f(youTubePlayer: P6.e_2) {
                    youTubePlayer.b(id, 0f)
                }
            }

            // Manual initialization is only allowed once automatic initialization is off
            if (this.y) {
                throw IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.")
            }
            this.x.a(listener, true, R6.a_2.b)
        }
    }

    AndroidView(
        factory = { youTubePlayerView },
        modifier = modifier
    )
}
