/*
 * Injects the one service type this component handles, FirebaseMessagingHandlerService, setting
 * its obosFirebaseMessagingService field from the app component's stateHolderProvider. That same
 * provider fills MainActivity's field of the same name. The component holds nothing but the app
 * component.
 */
package app.di;

import app.data.FirebaseMessagingHandlerServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import no.talvevex.obosapp.services.FirebaseMessagingHandlerService;

public final class ServiceInjector implements ServiceComponent, GeneratedComponent, FirebaseMessagingHandlerServiceInjector {
  public final AppComponent singletonComponent;

  public ServiceInjector(AppComponent appComponent) {
    this.singletonComponent = appComponent;
  }

  @Override  // app.data.FirebaseMessagingHandlerServiceInjector
  public final void injectFirebaseMessagingHandlerService(FirebaseMessagingHandlerService service) {
    service.obosFirebaseMessagingService = this.singletonComponent.stateHolderProvider.get();
  }
}
