package app.data;

import no.talvevex.obosapp.services.FirebaseMessagingHandlerService;

/**
 * The injector of FirebaseMessagingHandlerService: the object that BaseMessagingService's
 * generatedComponent() returns must implement this (app.di.ServiceInjector does).
 */
public interface FirebaseMessagingHandlerServiceInjector {
  void injectFirebaseMessagingHandlerService(FirebaseMessagingHandlerService service);
}
