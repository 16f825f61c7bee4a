package app.di;

import app.builders.ViewModelBuilder;
import app.forms.AddressFormState;

import com.google.android.gms.internal.measurement.d0_2;

import no.talvevex.obosapp.scenes.launcher.LauncherActivity;
import no.talvevex.obosapp.scenes.main.MainActivity;

/**
 * Fills activity fields from the app component's providers. It also creates builders bound to the
 * app and view-model components.
 */
public final class ActivityComponent extends FeatureBase {
  public static final class Constants {
    public static final int DEFAULT_INDEX = 0;
  }

  public final AppComponent singletonComponent;
  public final ActivityComponent self;
  public final ViewModelComponent retainedComponent;

  public ActivityComponent(AppComponent appComponent, ViewModelComponent viewModelComponent) {
    // self always refers to this instance; fragmentComponentBuilder passes it on.
    this.self = this;
    this.singletonComponent = appComponent;
    this.retainedComponent = viewModelComponent;
  }

  @Override  // app.di.FeatureBase
  public final e7.a_2.c_2 getComponentBuilder() {
    // Each call creates a new ViewModelBuilder together with a freshly built key map.
    return new e7.a_2.c_2(this.getViewModelKeys(), new ViewModelBuilder(this.singletonComponent, this.retainedComponent));
  }

  @Override  // app.di.FeatureBase
  public final j7.b_2 getViewModelKeys() {
    // 28 must equal the number of keys put below. Update both when a key is added or removed.
    d0_2.q(28, "expectedSize");
    n6.h_2.a_2 builder = new n6.h_2.a_2<>(28);
    // Every key maps to TRUE, so the values never differ. The key strings must stay exactly as
    // written.
    builder.b("Pa.f", Boolean.TRUE);
    builder.b("W9.p", Boolean.TRUE);
    builder.b("ya.c", Boolean.TRUE);
    builder.b("V9.g0", Boolean.TRUE);
    builder.b("Z9.o", Boolean.TRUE);
    builder.b("W9.B", Boolean.TRUE);
    builder.b("no.talvevex.obosapp.scenes.preemption.housingad.b", Boolean.TRUE);
    builder.b("no.talvevex.obosapp.scenes.zallatra.reportinterest.c", Boolean.TRUE);
    builder.b("no.talvevex.obosapp.scenes.zallatra.i", Boolean.TRUE);
    builder.b("ma.t", Boolean.TRUE);
    builder.b("no.talvevex.obosapp.scenes.preemption.bridedex.f", Boolean.TRUE);
    builder.b("X9.u", Boolean.TRUE);
    builder.b("va.d", Boolean.TRUE);
    builder.b("wa.f", Boolean.TRUE);
    builder.b("Z9.F", Boolean.TRUE);
    builder.b("ya.p", Boolean.TRUE);
    builder.b("no.talvevex.obosapp.scenes.onboarding.a", Boolean.TRUE);
    builder.b("Ma.n", Boolean.TRUE);
    builder.b("ya.w", Boolean.TRUE);
    builder.b("Ea.F", Boolean.TRUE);
    builder.b("no.talvevex.obosapp.scenes.preemption.registeredpreemptions.g", Boolean.TRUE);
    builder.b("no.talvevex.obosapp.scenes.preemption.reportpreemption.b", Boolean.TRUE);
    builder.b("no.talvevex.obosapp.scenes.zallatra.eltelin.e", Boolean.TRUE);
    builder.b("no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.c", Boolean.TRUE);
    builder.b("Q9.B", Boolean.TRUE);
    builder.b("Oa.c", Boolean.TRUE);
    builder.b("Z9.G", Boolean.TRUE);
    builder.b("Qa.j", Boolean.TRUE);
    // A new map is built on every call; nothing is cached between calls.
    n6.n_2 viewModelKeys = builder.a();
    return new j7.b_2<>(viewModelKeys);
  }

  @Override  // app.di.FeatureBase
  public final void injectLauncherActivity(LauncherActivity launcherActivity) {
    // All four fields come from app-wide providers; none come from the view-model component.
    launcherActivity.appState = this.singletonComponent.appStateProvider.get();
    launcherActivity.remoteConfig = this.singletonComponent.remoteConfigProvider.get();
    launcherActivity.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    launcherActivity.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
  }

  @Override  // app.di.FeatureBase
  public final void injectMainActivity(MainActivity mainActivity) {
    mainActivity.pushTokenService = this.singletonComponent.pushTokenServiceProvider.get();
    mainActivity.userSettings = this.singletonComponent.userSettingsProvider.get();
    mainActivity.appSettings = this.singletonComponent.appSettingsProvider.get();
    mainActivity.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
    mainActivity.appState = this.singletonComponent.appStateProvider.get();
  }

  @Override  // app.di.FeatureBase
  public final ViewModelBuilder getFragmentBuilder() {
    return new ViewModelBuilder(this.singletonComponent, this.retainedComponent);
  }

  @Override  // app.di.FeatureBase
  public final AddressFormState fragmentComponentBuilder() {
    // Passes self so the created object can reach this activity component as well as the app and
    // view-model components.
    return new AddressFormState(this.singletonComponent, this.retainedComponent, this.self);
  }
}
