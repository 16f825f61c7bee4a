package app.provider

import app.di.AppComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * Makes the app component's providers: each id is built by AppComponent.SwitchingProvider on the
 * first get() and the same instance is returned after that, so every binding is a singleton.
 */
object ProviderFactory {
    fun <T : Any> create(component: AppComponent, id: Int): Provider<T> =
        DoubleCheck.provider<AppComponent.SwitchingProvider<T>, T>(AppComponent.SwitchingProvider(component, id))
}
