package onboarding

import android.util.Log

/**
 * The error callback of the session start update with a push token: failures are only logged, as
 * on the path without a token.
 */
class PushErrorCallback : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        Log.e("PushViewModel", "Error updating session start data", it)
    }
}
