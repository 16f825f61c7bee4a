package app.di;

import app.data.FirebaseMessagingHandlerServiceInjector;

import no.talvevex.obosapp.services.FirebaseMessagingHandlerService;

/**
 * Injects app-wide values into services; only the messaging handler service is covered.
 */
public final class ServiceInjector implements i7.a_2, FirebaseMessagingHandlerServiceInjector {
  public final AppComponent singletonComponent;

  public ServiceInjector(AppComponent appComponent) {
    this.singletonComponent = appComponent;
  }

  @Override  // app.data.FirebaseMessagingHandlerServiceInjector
  public final void injectFirebaseMessagingHandlerService(FirebaseMessagingHandlerService service) {
    // Draws from the same push-token provider that MainActivity uses.
    service.messagingService = this.singletonComponent.pushTokenServiceProvider.get();
  }
}
