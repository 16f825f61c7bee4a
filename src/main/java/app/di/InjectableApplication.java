package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import no.talvevex.obosapp.di.ObosMedlemApplication;

public abstract class InjectableApplication extends Application
    implements GeneratedComponentManagerHolder {
  /**
   * Created once per application instance; generatedComponent() always delegates to it. The app
   * component is built on the first call, around this application as its context.
   */
  public final ApplicationComponentManager injectorProvider = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return new AppComponent(new ApplicationContextModule(InjectableApplication.this));
    }
  });

  public boolean injected = false;

  @Override
  public final ApplicationComponentManager componentManager() {
    return injectorProvider;
  }

  @Override
  public final Object generatedComponent() {
    return injectorProvider.generatedComponent();
  }

  // Injects the application once, before the framework's own setup runs.
  @Override
  public void onCreate() {
    // The flag is set before injection starts, so a repeated or re-entrant onCreate never injects
    // twice.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).injectApplication((ObosMedlemApplication) this);
    }
    // Runs after injection, so fields are filled before the framework setup that follows.
    super.onCreate();
  }
}
