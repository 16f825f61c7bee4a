package app.di;

import no.talvevex.obosapp.di.ObosMedlemApplication;

/**
 * Implemented by the injector that generatedComponent() returns. The concrete application class must match the cast
 * made in onCreate.
 */
public interface ApplicationInjector {
  /**
   * Called at most once per application instance, guarded by the injected flag.
   */
  void injectApplication(ObosMedlemApplication application);
}
