/*
 * Supplies Hilt with the app's view models. The constructor creates twenty-eight IndexedProvider
 * objects, each holding the shared AppComponent, a back reference to this module and a fixed
 * index, and getHiltViewModelMap publishes them under view-model class-name keys. When a
 * provider's get() runs, a switch on its index calls the matching view-model constructor with
 * repositories from the AppComponent. In most cases it then assigns the injected fields. No view
 * model is cached here: each get() builds a new instance, and the assisted map is always empty.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.base.BaseViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import javax.inject.Provider;

/**
 * ProviderBase brings in the view-model factories entry point, so this class's two overridden map
 * methods are what Hilt's view-model factory reads. The class is final, so providers and cases
 * cannot be changed by subclassing.
 */
public final class ViewModelModule extends ProviderBase {
  /**
   * The app-level component every provider reads from; it is final and set once, and each
   * IndexedProvider reaches it both directly and through its owner reference.
   */
  public final AppComponent singletons;

  /**
   * Creates all twenty-eight providers eagerly but builds no view model; each provider only stores
   * its arguments until get() is called.
   */
  public ViewModelModule(AppComponent singletons, ViewModelComponent parentComponent) {
    // Assigned before the providers are made, so any later get() that reads owner.singletons finds
    // it set. The providers also receive this same object as their own singletons, so both paths
    // lead to one AppComponent.
    this.singletons = singletons;
    // The index given to each provider must equal the switch case that builds its view model and
    // the map entry it is stored under. For example, viewModelProvider6 gets index 6, so it builds
    // HousingAdViewModel. A gap or a duplicate here sends a key to the wrong view model
    // or to the AssertionError branch.
    viewModelProvider0 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID);
    // DEFAULT_ID + 1 evaluates to 1, so this provider runs case 1 and builds ArticleViewModel,
    // matching the "contentfeed.ArticleViewModel" entry it is stored under in getHiltViewModelMap.
    viewModelProvider1 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 1);
    viewModelProvider2 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 2);
    viewModelProvider3 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 3);
    viewModelProvider4 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 4);
    viewModelProvider5 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 5);
    viewModelProvider6 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 6);
    viewModelProvider7 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 7);
    viewModelProvider8 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 8);
    viewModelProvider9 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 9);
    viewModelProvider10 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 10);
    viewModelProvider11 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 11);
    viewModelProvider12 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 12);
    // Index 12 selects the case that builds LauncherViewModel from tokenStoreProvider alone, and
    // the map stores this provider under "launcher.LauncherViewModel".
    viewModelProvider13 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 13);
    viewModelProvider14 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 14);
    viewModelProvider15 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 15);
    viewModelProvider16 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 16);
    viewModelProvider17 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 17);
    viewModelProvider18 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 18);
    viewModelProvider19 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 19);
    viewModelProvider20 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 20);
    viewModelProvider21 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 21);
    viewModelProvider22 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 22);
    viewModelProvider23 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 23);
    viewModelProvider24 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 24);
    viewModelProvider25 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 25);
    viewModelProvider26 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 26);
    // 27 is the highest index and the last switch case; a provider given 28 would construct
    // normally but throw AssertionError on its first get().
    viewModelProvider27 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 27);
  }

  // Keys are the class names of the view models each provider builds.
  @Override
  public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // 28 is the number of providers and map entries. Adding a view model means raising this number
    // here and in the builder below, adding a field, a constructor line, a switch case and a map
    // entry.
    // Sized for exactly the 28 entries added below.
    ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(28);
    // Keys are fully qualified names held as strings rather than Class objects; LazyClassKeyMap
    // later matches a requested class against these names, so a misspelt name leaves that view
    // model unreachable without any error here.
    builder.put("app.account.AccountViewModel", viewModelProvider0);
    builder.put("contentfeed.ArticleViewModel", viewModelProvider1);
    builder.put("onboarding.AuthViewModel", viewModelProvider2);
    builder.put("app.benefits.BenefitsViewModel", viewModelProvider3);
    builder.put("app.address.ContactMemberServiceViewModel", viewModelProvider4);
    builder.put("contentfeed.ContentFeedViewModel", viewModelProvider5);
    builder.put("no.talvevex.obosapp.scenes.preemption.housingad.HousingAdViewModel", viewModelProvider6);
    builder.put("no.talvevex.obosapp.scenes.zallatra.reportinterest.ZallaTraReportInterestViewModel", viewModelProvider7);
    builder.put("no.talvevex.obosapp.scenes.zallatra.ZallaTraViewModel", viewModelProvider8);
    builder.put("app.talvavio.TalvaVioViewModel", viewModelProvider9);
    builder.put("no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexViewModel", viewModelProvider10);
    builder.put("app.melvolin.InvoiceViewModel", viewModelProvider11);
    builder.put("launcher.LauncherViewModel", viewModelProvider12);
    // MainActivityViewModel at index 13 takes the same two constructor arguments as
    // AccountViewModel at index 0, yet each key still has its own provider and its own case.
    builder.put("app.main.MainActivityViewModel", viewModelProvider13);
    builder.put("app.address.MyMembershipViewModel", viewModelProvider14);
    builder.put("onboarding.ObosIdLoginViewModel", viewModelProvider15);
    builder.put("no.talvevex.obosapp.scenes.onboarding.PushStatusViewModel", viewModelProvider16);
    builder.put("app.person.PersonViewModel", viewModelProvider17);
    builder.put("onboarding.PushViewModel", viewModelProvider18);
    builder.put("app.address.AddressModalViewModel", viewModelProvider19);
    builder.put("no.talvevex.obosapp.scenes.preemption.registeredpreemptions.PreemptionViewModel", viewModelProvider20);
    builder.put("no.talvevex.obosapp.scenes.preemption.reportpreemption.ReportPreemptionSharedViewModel", viewModelProvider21);
    builder.put("no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinViewModel", viewModelProvider22);
    builder.put("no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsViewModel",
        viewModelProvider23);
    // Keys from several packages share one map; only the full string must be unique, so two view
    // models with the same simple name in different packages do not collide.
    builder.put("app.base.ServiceMessagesViewModel", viewModelProvider24);
    builder.put("screens.SettingsViewModel", viewModelProvider25);
    builder.put("app.address.SuggestionViewModel", viewModelProvider26);
    builder.put("app.pelnotra.PelnoTraViewModel", viewModelProvider27);
    // buildOrThrow throws IllegalArgumentException if the same key was put twice, so a duplicated
    // entry fails on the first call to this method. A new map is built on every call, and
    // LazyClassKeyMap wraps it so it can be queried by Class.
    return LazyClassKeyMap.of(builder.buildOrThrow());
  }

  /**
   * Holds the base of the index range; the case labels are written as DEFAULT_ID plus an offset,
   * which stays a compile-time constant and so is legal in a switch.
   */
  public static final class ProviderIds {
    /**
     * Zero, so each provider's index equals its offset: provider n gets index n and runs case n,
     * for n from 0 to 27.
     */
    public static final int DEFAULT_ID = 0;
  }

  /**
   * Provider fields use the raw IndexedProvider type, which lets them go into the
   * Provider<ViewModel> map builder without a type argument; each is final and assigned exactly
   * once in the constructor.
   */
  public final IndexedProvider viewModelProvider0;

  public final IndexedProvider viewModelProvider1;

  public final IndexedProvider viewModelProvider2;

  public final IndexedProvider viewModelProvider3;

  public final IndexedProvider viewModelProvider4;

  public final IndexedProvider viewModelProvider5;

  public final IndexedProvider viewModelProvider6;

  public final IndexedProvider viewModelProvider7;

  public final IndexedProvider viewModelProvider8;

  public final IndexedProvider viewModelProvider9;

  public final IndexedProvider viewModelProvider10;

  public final IndexedProvider viewModelProvider11;

  public final IndexedProvider viewModelProvider12;

  public final IndexedProvider viewModelProvider13;

  public final IndexedProvider viewModelProvider14;

  public final IndexedProvider viewModelProvider15;

  public final IndexedProvider viewModelProvider16;

  public final IndexedProvider viewModelProvider17;

  public final IndexedProvider viewModelProvider18;

  public final IndexedProvider viewModelProvider19;

  public final IndexedProvider viewModelProvider20;

  public final IndexedProvider viewModelProvider21;

  public final IndexedProvider viewModelProvider22;

  public final IndexedProvider viewModelProvider23;

  public final IndexedProvider viewModelProvider24;

  public final IndexedProvider viewModelProvider25;

  public final IndexedProvider viewModelProvider26;

  /**
   * Last of the twenty-eight fields. Their count must match the constructor's assignments, because
   * a final field left unassigned stops the class from compiling.
   */
  public final IndexedProvider viewModelProvider27;

  /**
   * One provider class serves every view model: the behaviour is chosen by index at each get()
   * rather than by a separate class per view model.
   */
  public static final class IndexedProvider<T> implements Provider<T> {
    /**
     * Source of constructor arguments; for providers made by the ViewModelModule constructor it is
     * the same object as owner.singletons.
     */
    public final AppComponent singletons;
    /**
     * Back reference to the module that created this provider; get() reads the values it assigns
     * to view-model fields through it.
     */
    public final ViewModelModule owner;
    /**
     * Selects the switch case; get() only succeeds for values from 0 to 27.
     */
    public final int index;

    /**
     * Stores its arguments without checking them, so an index outside 0 to 27 is not noticed until
     * get() reaches the default branch.
     */
    public IndexedProvider(AppComponent singletons, ViewModelModule owner, int index) {
      this.singletons = singletons;
      this.owner = owner;
      this.index = index;
    }

    /**
     * The (T) casts are unchecked because T is erased at runtime. If a caller's T does not match
     * the built class, the ClassCastException appears where the caller uses the result, not here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Runs on every call with no caching, so two calls on one provider return two distinct view
      // model objects.
      switch (index) {
        case ViewModelModule.ProviderIds.DEFAULT_ID:
          {
            // Constructor arguments come from this.singletons; AccountViewModel and
            // MainActivityViewModel in case 13 receive the same pair, medlemRepositoryProvider and
            // securePrefsProvider.
            app.account.AccountViewModel instance =
                new app.account.AccountViewModel(
                    this.singletons.medlemRepositoryProvider.get(),
                    this.singletons.securePrefsProvider.get());
            // The five fields below are reachable through BaseViewModel, so the instance is viewed
            // through that type. They are assigned only after the constructor returns, so the view
            // model's constructor runs before any of them is set here.
            BaseViewModel base = instance;
            // Read through owner.singletons rather than this.singletons; for these providers the
            // two are the same AppComponent, so either path yields the same provider.
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            // Returns the newly built instance; every case ends in its own return, so control
            // never falls through to the next case.
            return (T) instance;
          }
        // Index 1 builds ArticleViewModel; it and ContentFeedViewModel at index 5 both take
        // contentFeedRepositoryProvider.get() as their only constructor argument.
        case ViewModelModule.ProviderIds.DEFAULT_ID + 1:
          {
            contentfeed.ArticleViewModel instance =
                new contentfeed.ArticleViewModel(this.singletons.contentFeedRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        // Index 2 builds AuthViewModel from loggerProvider and accessConfigRepositoryProvider,
        // then assigns the same five base fields as the other standard cases.
        case ViewModelModule.ProviderIds.DEFAULT_ID + 2:
          {
            onboarding.AuthViewModel instance =
                new onboarding.AuthViewModel(
                    this.singletons.loggerProvider.get(),
                    this.singletons.accessConfigRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 3:
          {
            app.benefits.BenefitsViewModel instance =
                new app.benefits.BenefitsViewModel(this.singletons.benefitRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        // Index 4 wires ContactMemberServiceViewModel to memberServiceRepositoryProvider; no other
        // case uses that provider.
        case ViewModelModule.ProviderIds.DEFAULT_ID + 4:
          {
            app.address.ContactMemberServiceViewModel instance =
                new app.address.ContactMemberServiceViewModel(
                    this.singletons.memberServiceRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 5:
          {
            contentfeed.ContentFeedViewModel instance =
                new contentfeed.ContentFeedViewModel(this.singletons.contentFeedRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        // Index 6 takes three constructor arguments (user repository, logger and
        // preferencesStoreProvider), the most of any case, tied with indexes 15 and 17.
        case ViewModelModule.ProviderIds.DEFAULT_ID + 6:
          {
            no.talvevex.obosapp.scenes.preemption.housingad.HousingAdViewModel instance =
                new no.talvevex.obosapp.scenes.preemption.housingad.HousingAdViewModel(
                    this.singletons.userRepositoryProvider.get(),
                    this.singletons.loggerProvider.get(),
                    this.singletons.preferencesStoreProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        // Indexes 7, 8 and 9 all take zallaTraRepositoryProvider; index 8 also takes
        // remoteConfigProvider, as ElteLinViewModel at index 22 does.
        case ViewModelModule.ProviderIds.DEFAULT_ID + 7:
          {
            no.talvevex.obosapp.scenes.zallatra.reportinterest.ZallaTraReportInterestViewModel instance =
                new no.talvevex.obosapp.scenes.zallatra.reportinterest.ZallaTraReportInterestViewModel(
                    this.singletons.medlemRepositoryProvider.get(),
                    this.singletons.zallaTraRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 8:
          {
            no.talvevex.obosapp.scenes.zallatra.ZallaTraViewModel instance =
                new no.talvevex.obosapp.scenes.zallatra.ZallaTraViewModel(
                    this.singletons.zallaTraRepositoryProvider.get(),
                    this.singletons.remoteConfigProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        // Index 9 assigns seven fields directly on TalvaVioViewModel: the five that other cases
        // set through BaseViewModel, plus sharedPreferenceStorage and analyticsLogger.
        case ViewModelModule.ProviderIds.DEFAULT_ID + 9:
          {
            app.talvavio.TalvaVioViewModel instance =
                new app.talvavio.TalvaVioViewModel(
                    this.singletons.zallaTraRepositoryProvider.get());
            instance.accountService = this.owner.singletons.prefsStoreProvider.get();
            instance.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            instance.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            instance.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            instance.authorizationService = this.owner.singletons.authServiceProvider.get();
            // The two extra fields reuse preferencesStoreProvider and loggerProvider, the same
            // providers that other cases pass as constructor arguments.
            instance.sharedPreferenceStorage = this.owner.singletons.preferencesStoreProvider.get();
            instance.analyticsLogger = this.owner.singletons.loggerProvider.get();
            return (T) instance;
          }
        // Index 10 builds BrideDexViewModel from userRepositoryProvider, the same single argument
        // that PreemptionViewModel at index 20 receives.
        case ViewModelModule.ProviderIds.DEFAULT_ID + 10:
          {
            no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexViewModel instance =
                new no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexViewModel(
                    this.singletons.userRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 11:
          {
            app.melvolin.InvoiceViewModel instance =
                new app.melvolin.InvoiceViewModel(this.singletons.medlemRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        // Index 12 only calls the constructor: LauncherViewModel receives
        // tokenStoreProvider.get(), and none of the five base fields is assigned afterwards,
        // unlike the cases that go through BaseViewModel.
        case ViewModelModule.ProviderIds.DEFAULT_ID + 12:
          {
            launcher.LauncherViewModel instance = new launcher.LauncherViewModel(this.singletons.tokenStoreProvider.get());
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 13:
          {
            app.main.MainActivityViewModel instance =
                new app.main.MainActivityViewModel(
                    this.singletons.medlemRepositoryProvider.get(),
                    this.singletons.securePrefsProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        // Index 14 uses a no-argument constructor, so this view model's dependencies arrive only
        // through the five fields assigned after it is built.
        case ViewModelModule.ProviderIds.DEFAULT_ID + 14:
          {
            app.address.MyMembershipViewModel instance = new app.address.MyMembershipViewModel();
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        // Index 15 is the only case that passes appContextHolderProvider, alongside
        // personRepositoryProvider and loggerProvider.
        case ViewModelModule.ProviderIds.DEFAULT_ID + 15:
          {
            onboarding.ObosIdLoginViewModel instance =
                new onboarding.ObosIdLoginViewModel(
                    this.singletons.personRepositoryProvider.get(),
                    this.singletons.appContextHolderProvider.get(),
                    this.singletons.loggerProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        // Index 16 builds PushStatusViewModel with no constructor arguments; like indexes 14 and
        // 23, it gets its dependencies only from the assigned fields.
        case ViewModelModule.ProviderIds.DEFAULT_ID + 16:
          {
            no.talvevex.obosapp.scenes.onboarding.PushStatusViewModel instance =
                new no.talvevex.obosapp.scenes.onboarding.PushStatusViewModel();
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        // Index 17 combines the member and person repositories with the logger;
        // personRepositoryProvider is shared only with index 15.
        case ViewModelModule.ProviderIds.DEFAULT_ID + 17:
          {
            app.person.PersonViewModel instance =
                new app.person.PersonViewModel(
                    this.singletons.medlemRepositoryProvider.get(),
                    this.singletons.personRepositoryProvider.get(),
                    this.singletons.loggerProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 18:
          {
            onboarding.PushViewModel instance =
                new onboarding.PushViewModel(this.singletons.medlemRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 19:
          {
            app.address.MyMembershipViewModel instance = new app.address.MyMembershipViewModel();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 20:
          {
            no.talvevex.obosapp.scenes.preemption.registeredpreemptions.PreemptionViewModel instance =
                new no.talvevex.obosapp.scenes.preemption.registeredpreemptions.PreemptionViewModel(
                    this.singletons.userRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        // Index 21 takes medlemRepositoryProvider and userRepositoryProvider, the arguments used
        // separately by index 11 and index 20.
        case ViewModelModule.ProviderIds.DEFAULT_ID + 21:
          {
            no.talvevex.obosapp.scenes.preemption.reportpreemption.ReportPreemptionSharedViewModel instance =
                new no.talvevex.obosapp.scenes.preemption.reportpreemption.ReportPreemptionSharedViewModel(
                    this.singletons.medlemRepositoryProvider.get(),
                    this.singletons.userRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        // Index 22 is the only user of elteLinRepositoryProvider, and it shares
        // remoteConfigProvider with index 8.
        case ViewModelModule.ProviderIds.DEFAULT_ID + 22:
          {
            no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinViewModel instance =
                new no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinViewModel(
                    this.singletons.elteLinRepositoryProvider.get(),
                    this.singletons.remoteConfigProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 23:
          {
            no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsViewModel instance =
                new no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsViewModel();
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        // Index 24 is the only case that reads statusRepositoryProvider.
        case ViewModelModule.ProviderIds.DEFAULT_ID + 24:
          {
            app.base.ServiceMessagesViewModel instance =
                new app.base.ServiceMessagesViewModel(this.singletons.statusRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 25:
          {
            // Index 25 passes only the logger to SettingsViewModel's constructor; the remaining
            // dependencies, including securePrefsProvider, are assigned afterwards.
            screens.SettingsViewModel instance = new screens.SettingsViewModel(this.singletons.loggerProvider.get());
            // Fields are set through the concrete type because securePrefsWrapper, the sixth field below,
            // is declared on it.
            screens.SettingsViewModel subclass = instance;
            subclass.accountService = this.owner.singletons.prefsStoreProvider.get();
            subclass.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            subclass.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            subclass.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            subclass.authorizationService = this.owner.singletons.authServiceProvider.get();
            subclass.securePrefsWrapper = this.owner.singletons.securePrefsProvider.get();
            return (T) instance;
          }
        // Index 26 is the only case that reads suggestRepositoryProvider.
        case ViewModelModule.ProviderIds.DEFAULT_ID + 26:
          {
            app.address.SuggestionViewModel instance =
                new app.address.SuggestionViewModel(this.singletons.suggestRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        // Index 27, the last case, takes medlemRepositoryProvider and loggerProvider. A new view
        // model needs a case at index 28 placed before default.
        case ViewModelModule.ProviderIds.DEFAULT_ID + 27:
          {
            app.pelnotra.PelnoTraViewModel instance =
                new app.pelnotra.PelnoTraViewModel(
                    this.singletons.medlemRepositoryProvider.get(),
                    this.singletons.loggerProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.obosFirebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.reviewManager = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        // Reached only when index is outside 0 to 27; the AssertionError carries the index as its
        // message, so a provider built with 28 throws AssertionError(28).
        default:
          throw new AssertionError(index);
      }
    }
  }

  /**
   * Returns an empty map: none of the twenty-eight view models is registered here for assisted
   * creation.
   */
  @Override
  public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // ImmutableMap.of() returns an immutable empty map, so callers cannot add entries to it.
    return ImmutableMap.of();
  }
}
