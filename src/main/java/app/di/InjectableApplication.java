package app.di;

import android.app.Application;

import no.talvevex.obosapp.di.ObosMedlemApplication;

public abstract class InjectableApplication extends Application
    implements i7.b_2 {
  /**
   * Created once per application instance; g() always delegates to it.
   */
  public final f7.d_2 injectorProvider = new f7.d_2(new f7.e_2() {});

  public boolean injected = false;

  @Override
  public final Object g() {
    return injectorProvider.g();
  }

  // Injects the application once, before the framework's own setup runs.
  @Override
  public void onCreate() {
    // The flag is set before injection starts, so a repeated or re-entrant onCreate never injects
    // twice.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) g()).injectApplication((ObosMedlemApplication) this);
    }
    // Runs after injection, so fields are filled before the framework setup that follows.
    super.onCreate();
  }
}
