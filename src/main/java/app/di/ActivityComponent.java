/*
 * Holds the wiring for one activity: the app-wide component and the view-model (retained)
 * component it was built with, which the factory, builder and inject members read. View-model
 * creation goes through getHiltInternalFactoryFactory, which pairs a freshly built map of
 * view-model class keys with a new ViewModelBuilder over those two components. The two inject
 * methods fill LauncherActivity and MainActivity fields straight from app-wide providers.
 * fragmentComponentBuilder passes this component on, so fragment-level objects can reach it.
 */
package app.di;

import app.builders.ViewModelBuilder;
import app.forms.AddressFormState;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import no.talvevex.obosapp.scenes.launcher.LauncherActivity;
import no.talvevex.obosapp.scenes.main.MainActivity;

public final class ActivityComponent extends FeatureBase {
  public static final class Constants {
    public static final int DEFAULT_INDEX = 0;
  }

  public final AppComponent singletonComponent;
  /**
   * Always equals this; it is assigned first in the constructor and handed on by
   * fragmentComponentBuilder.
   */
  public final ActivityComponent self;
  public final ViewModelComponent retainedComponent;

  public ActivityComponent(AppComponent appComponent, ViewModelComponent viewModelComponent) {
    this.self = this;
    this.singletonComponent = appComponent;
    this.retainedComponent = viewModelComponent;
  }

  @Override  // app.di.FeatureBase
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Both arguments are rebuilt on every call: getViewModelKeys makes a new immutable map, and a
    // new ViewModelBuilder is created, so two calls do not return the same factory object.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this.getViewModelKeys(), new ViewModelBuilder(this.singletonComponent, this.retainedComponent));
  }

  @Override  // app.di.FeatureBase
  public final Map<Class<?>, Boolean> getViewModelKeys() {
    // The expected size is only a capacity hint. It equals the 28 puts below, and adding a key
    // without raising it still works, at the cost of a possible resize.
    ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(28);
    // Every key maps to TRUE, so the values never differ. Each key is the class name of a view
    // model that ViewModelModule builds, in the same order.
    builder.put("app.account.AccountViewModel", Boolean.TRUE);
    builder.put("contentfeed.ArticleViewModel", Boolean.TRUE);
    builder.put("onboarding.AuthViewModel", Boolean.TRUE);
    builder.put("app.benefits.BenefitsViewModel", Boolean.TRUE);
    builder.put("app.address.ContactMemberServiceViewModel", Boolean.TRUE);
    builder.put("contentfeed.ContentFeedViewModel", Boolean.TRUE);
    builder.put("no.talvevex.obosapp.scenes.preemption.housingad.HousingAdViewModel", Boolean.TRUE);
    builder.put("no.talvevex.obosapp.scenes.zallatra.reportinterest.ZallaTraReportInterestViewModel", Boolean.TRUE);
    builder.put("no.talvevex.obosapp.scenes.zallatra.ZallaTraViewModel", Boolean.TRUE);
    builder.put("app.talvavio.TalvaVioViewModel", Boolean.TRUE);
    builder.put("no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexViewModel", Boolean.TRUE);
    builder.put("app.melvolin.InvoiceViewModel", Boolean.TRUE);
    builder.put("launcher.LauncherViewModel", Boolean.TRUE);
    builder.put("app.main.MainActivityViewModel", Boolean.TRUE);
    builder.put("app.address.MyMembershipViewModel", Boolean.TRUE);
    builder.put("onboarding.ObosIdLoginViewModel", Boolean.TRUE);
    builder.put("no.talvevex.obosapp.scenes.onboarding.PushStatusViewModel", Boolean.TRUE);
    builder.put("app.person.PersonViewModel", Boolean.TRUE);
    builder.put("onboarding.PushViewModel", Boolean.TRUE);
    builder.put("app.address.AddressModalViewModel", Boolean.TRUE);
    builder.put("no.talvevex.obosapp.scenes.preemption.registeredpreemptions.PreemptionViewModel", Boolean.TRUE);
    builder.put("no.talvevex.obosapp.scenes.preemption.reportpreemption.ReportPreemptionSharedViewModel", Boolean.TRUE);
    builder.put("no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinViewModel", Boolean.TRUE);
    builder.put("no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsViewModel", Boolean.TRUE);
    builder.put("app.base.ServiceMessagesViewModel", Boolean.TRUE);
    builder.put("screens.SettingsViewModel", Boolean.TRUE);
    builder.put("app.address.SuggestionViewModel", Boolean.TRUE);
    builder.put("app.pelnotra.PelnoTraViewModel", Boolean.TRUE);
    // buildOrThrow throws IllegalArgumentException if any class name was put twice, so a repeated
    // key fails when the map is built rather than silently replacing the earlier entry.
    ImmutableMap<String, Boolean> viewModelKeys = builder.buildOrThrow();
    // The string-keyed map is wrapped to match the Class-keyed return type.
    return LazyClassKeyMap.of(viewModelKeys);
  }

  @Override  // no.talvevex.obosapp.scenes.launcher.SessionActivityInjector
  public final void injectLauncherActivity(LauncherActivity launcherActivity) {
    // Each get() runs at injection time, so the app component's providers must be ready before the
    // launcher activity is injected.
    launcherActivity.securePrefsWrapper = this.singletonComponent.securePrefsProvider.get();
    launcherActivity.remoteConfig = this.singletonComponent.remoteConfigProvider.get();
    launcherActivity.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    launcherActivity.analyticsEventHelper = this.singletonComponent.loggerProvider.get();
  }

  @Override  // app.main.MainActivityInjector
  public final void injectMainActivity(MainActivity mainActivity) {
    // stateHolderProvider also feeds the service field of the same name in ServiceInjector, so the
    // activity and the messaging service both read it from one provider.
    mainActivity.obosFirebaseMessagingService = this.singletonComponent.stateHolderProvider.get();
    mainActivity.accountService = this.singletonComponent.prefsStoreProvider.get();
    mainActivity.personRepository = this.singletonComponent.medlemRepositoryProvider.get();
    mainActivity.logger = this.singletonComponent.loggerProvider.get();
    mainActivity.securePrefsWrapper = this.singletonComponent.securePrefsProvider.get();
  }

  @Override  // app.di.FeatureBase
  public final ViewModelBuilder getViewModelComponentBuilder() {
    // Built from the same two components as the factory in getHiltInternalFactoryFactory, so both
    // routes produce view models with the same app and retained scopes.
    return new ViewModelBuilder(this.singletonComponent, this.retainedComponent);
  }

  @Override  // app.di.FeatureBase
  public final AddressFormState fragmentComponentBuilder() {
    return new AddressFormState(this.singletonComponent, this.retainedComponent, this.self);
  }
}
