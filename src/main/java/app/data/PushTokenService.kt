package app.data

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

class PushTokenService {
    /**
     * Resolved on the first use, not when this service is constructed.
     */
    val firebaseMessaging: FirebaseMessaging by lazy {
        FirebaseMessaging.getInstance()
    }

    /**
     * Suspends until the Firebase token task completes; a failed task throws here.
     */
    suspend fun getPushToken(): String = firebaseMessaging.token.await()
}
