package app.data

import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import no.talvevex.obosapp.services.FirebaseMessagingHandlerService

/**
 * Base of the push service: it builds the service component from the application's component on
 * first use and injects FirebaseMessagingHandlerService once, before the service starts.
 */
abstract class BaseMessagingService : FirebaseMessagingService(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ServiceComponentManager(this) }

    private var injected = false

    override fun componentManager(): ServiceComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Injected before the platform setup, so the fields are set when messages arrive.
        if (!injected) {
            injected = true
            (generatedComponent() as FirebaseMessagingHandlerServiceInjector)
                .injectFirebaseMessagingHandlerService(this as FirebaseMessagingHandlerService)
        }
        super.onCreate()
    }
}
