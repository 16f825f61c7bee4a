package app.data

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

class PushTokenService {
    private val lazyDependency = lazy {
        DependencyInitializer()
    }

    /**
     * Resolved on the first token request, not when this service is constructed.
     */
    private val firebaseMessaging = lazy {
        FirebaseMessaging.getInstance()
    }

    private fun getFirebaseMessaging(): FirebaseMessaging = firebaseMessaging.value

    /**
     * Suspends until the Firebase token task completes; a failed task throws here.
     */
    suspend fun getPushToken(): String = getFirebaseMessaging().token.await()
}
