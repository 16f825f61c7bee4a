package app.base

import app.model.LoadState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.play.core.review.ReviewInfo
import app.data.AuthStateStore
import app.data.PushTokenService
import app.data.PushTokenStore
import app.data.ReviewManager
import app.deeplink.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthorizationService

/**
 * The lateinit services must be assigned before use. Calling runAsync earlier throws
 * UninitializedPropertyAccessException.
 */
open class BaseViewModel : ViewModel() {

    val ioDispatcher = Dispatchers.IO
    val mainDispatcher = Dispatchers.Main
    val ioScope = CoroutineScope(ioDispatcher)
    val mainScope = CoroutineScope(mainDispatcher)

    lateinit var accountService: PushTokenStore
    lateinit var obosFirebaseMessagingService: PushTokenService
    lateinit var reviewManager: ReviewManager
    lateinit var authStateManager: AuthStateStore
    lateinit var authorizationService: AuthorizationService
    val errorState = MutableLiveData<ApiStatus>()
    val loadState = MutableLiveData<LoadState>()
    val navigationEvents = SingleLiveEvent<ReviewInfo>()

    fun <T> runAsync(
        block: suspend (token: String) -> T,
        onSuccess: (T) -> Any?, onError: (Exception) -> Any?
    ) {
        // The state is read again on each call and may be refreshed before block runs.
        val authState = authStateManager.getAuthState()

        authState.performActionWithFreshTokens(
            authorizationService,
            AuthorizationCallback(
                this,
                block,
                onSuccess,
                onError
            )
        )
    }

    fun <T> runAsyncWithoutAuthorization(
        block: suspend () -> T,
        onSuccess: (T) -> Any?,
        onError: (Exception) -> Any?
    ) {

        // block runs on the IO dispatcher. Both callbacks switch to the main dispatcher, so they
        // may update LiveData directly. Any Exception from block goes to onError.
        ioScope.launch {
            try {
                val response = block()
                withContext(mainScope.coroutineContext) {
                    onSuccess(response)
                }
            } catch (e: Exception) {
               withContext(mainScope.coroutineContext) {
                   onError(e)
               }
            }
        }
    }

    fun runAsyncTask(block: suspend  () -> Any?){

        // Although this launches on the IO scope, block itself runs on the main dispatcher.
        ioScope.launch {
            withContext(mainScope.coroutineContext) {
                block()
            }
        }
    }
}
