package app.callbacks2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs [action] once an animation has played to its end.
 */
class AnimatorEndListener(private val action: () -> Any?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        action()
    }
}
