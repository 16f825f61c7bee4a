package app.di;

import Q9.BaseViewModel;

import com.google.android.gms.internal.measurement.d0_2;

/**
 * Builds one provider per view model and publishes them as a map keyed by class name. Provider i
 * always builds the view model in switch case i of IndexedProvider.get().
 */
public final class ViewModelModule extends ProviderBase {
  /**
   * The same reference is handed to every IndexedProvider, so the provider's singletons and
   * owner.singletons are one object.
   */
  public final AppComponent singletons;

  public ViewModelModule(AppComponent singletons, ParentComponent parentComponent) {
    this.singletons = singletons;
    // The index given to each provider must equal the switch case that builds its view model and
    // the map entry it is stored under. For example, viewModelProvider6 gets index 6, so it builds
    // the housingad b_2 view model. A gap or a duplicate here sends a key to the wrong view model
    // or to the AssertionError branch.
    viewModelProvider0 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID);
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
    viewModelProvider27 =
        new IndexedProvider<>(singletons, this, ViewModelModule.ProviderIds.DEFAULT_ID + 27);
  }

  // Keys are the class names of the view models each provider builds.
  @Override
  public final j7.b_2 a() {
    // 28 is the number of providers and map entries. Adding a view model means raising this number
    // here and in the builder below, adding a field, a constructor line, a switch case and a map
    // entry.
    d0_2.q(28, "expectedSize");
    // Sized for exactly the 28 entries added below.
    n6.h_2.a_2 builder = new n6.h_2.a_2<>(28);
    // Entries are added in index order, 0 through 27, so the n-th call pairs with
    // viewModelProvider n.
    builder.b("Pa.f", viewModelProvider0);
    builder.b("W9.p", viewModelProvider1);
    builder.b("ya.c", viewModelProvider2);
    builder.b("V9.g0", viewModelProvider3);
    builder.b("Z9.o", viewModelProvider4);
    builder.b("W9.B", viewModelProvider5);
    builder.b("no.talvevex.obosapp.scenes.preemption.housingad.b", viewModelProvider6);
    builder.b("no.talvevex.obosapp.scenes.zallatra.reportinterest.c", viewModelProvider7);
    builder.b("no.talvevex.obosapp.scenes.zallatra.i", viewModelProvider8);
    builder.b("ma.t", viewModelProvider9);
    builder.b("no.talvevex.obosapp.scenes.preemption.bridedex.f", viewModelProvider10);
    builder.b("X9.u", viewModelProvider11);
    builder.b("va.d", viewModelProvider12);
    builder.b("wa.f", viewModelProvider13);
    builder.b("Z9.F", viewModelProvider14);
    builder.b("ya.p", viewModelProvider15);
    builder.b("no.talvevex.obosapp.scenes.onboarding.a", viewModelProvider16);
    builder.b("Ma.n", viewModelProvider17);
    builder.b("ya.w", viewModelProvider18);
    builder.b("Ea.F", viewModelProvider19);
    builder.b("no.talvevex.obosapp.scenes.preemption.registeredpreemptions.g", viewModelProvider20);
    builder.b("no.talvevex.obosapp.scenes.preemption.reportpreemption.b", viewModelProvider21);
    builder.b("no.talvevex.obosapp.scenes.zallatra.eltelin.e", viewModelProvider22);
    builder.b(
        "no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.c",
        viewModelProvider23);
    builder.b("Q9.B", viewModelProvider24);
    builder.b("Oa.c", viewModelProvider25);
    builder.b("Z9.G", viewModelProvider26);
    builder.b("Qa.j", viewModelProvider27);
    // Every call to a() builds a fresh builder and map. The 28 providers stored in it are the same
    // final fields each time.
    return new j7.b_2<>(builder.a());
  }

  /**
   * Every provider index and switch case is written as an offset from DEFAULT_ID, so the
   * constructor and get() stay aligned if it changes.
   */
  public static final class ProviderIds {
    /**
     * Must stay a compile-time constant, because the case labels in get() are built from it.
     */
    public static final int DEFAULT_ID = 0;
  }

  /**
   * Set once in the constructor and never reassigned. The number in each name equals the index its
   * provider was given.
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

  public final IndexedProvider viewModelProvider27;

  /**
   * Chooses what to build from a fixed index instead of using one class per view model. All 28
   * providers share this single get().
   */
  public static final class IndexedProvider<T> implements j7.c_2<T> {
    public final AppComponent singletons;
    public final ViewModelModule owner;
    /**
     * Valid range is DEFAULT_ID to DEFAULT_ID + 27. Any other value is only caught when get()
     * runs, not at construction.
     */
    public final int index;

    public IndexedProvider(AppComponent singletons, ViewModelModule owner, int index) {
      this.singletons = singletons;
      this.owner = owner;
      this.index = index;
    }

    /**
     * The cast to T is unchecked. If a caller asks for a type that does not match this index, the
     * ClassCastException surfaces at the caller's use site, not here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Every call constructs a new view model with new; no instance is cached here.
      switch (index) {
        case ViewModelModule.ProviderIds.DEFAULT_ID:
          {
            Pa.f_2 instance =
                new Pa.f_2(
                    this.singletons.medlemRepositoryProvider.get(),
                    this.singletons.securePrefsProvider.get());
            // Works only because the view model is a BaseViewModel subtype. The five shared fields
            // are set after the constructor returns, so the constructor must not read them.
            BaseViewModel base = instance;
            // These five assignments repeat in most cases in the same order, all from
            // owner.singletons. A new case that omits them leaves those fields unset.
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 1:
          {
            W9.p_2 instance =
                new W9.p_2(this.singletons.contentFeedRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 2:
          {
            ya.c_2 instance =
                new ya.c_2(
                    this.singletons.loggerProvider.get(),
                    this.singletons.accessConfigRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 3:
          {
            V9.g0_2 instance =
                new V9.g0_2(this.singletons.benefitRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 4:
          {
            Z9.o_2 instance =
                new Z9.o_2(
                    this.singletons.memberServiceRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 5:
          {
            W9.B_2 instance =
                new W9.B_2(this.singletons.contentFeedRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 6:
          {
            no.talvevex.obosapp.scenes.preemption.housingad.b_2 instance =
                new no.talvevex.obosapp.scenes.preemption.housingad.b_2(
                    this.singletons.userRepositoryProvider.get(),
                    this.singletons.loggerProvider.get(),
                    this.singletons.preferencesStoreProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 7:
          {
            no.talvevex.obosapp.scenes.zallatra.reportinterest.c_2 instance =
                new no.talvevex.obosapp.scenes.zallatra.reportinterest.c_2(
                    this.singletons.medlemRepositoryProvider.get(),
                    this.singletons.zallaTraRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 8:
          {
            no.talvevex.obosapp.scenes.zallatra.i_2 instance =
                new no.talvevex.obosapp.scenes.zallatra.i_2(
                    this.singletons.zallaTraRepositoryProvider.get(),
                    this.singletons.remoteConfigProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 9:
          {
            ma.t_2 instance =
                new ma.t_2(
                    this.singletons.zallaTraRepositoryProvider.get());
            // This view model gets its fields set through its own type rather than a BaseViewModel
            // reference. It also gets two extra fields after the shared five.
            instance.accountService = this.owner.singletons.prefsStoreProvider.get();
            instance.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            instance.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            instance.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            instance.authorizationService = this.owner.singletons.authServiceProvider.get();
            instance.sharedPreferenceStorage = this.owner.singletons.preferencesStoreProvider.get();
            instance.projectRepository = this.owner.singletons.loggerProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 10:
          {
            no.talvevex.obosapp.scenes.preemption.bridedex.f_2 instance =
                new no.talvevex.obosapp.scenes.preemption.bridedex.f_2(
                    this.singletons.userRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 11:
          {
            X9.u_2 instance =
                new X9.u_2(this.singletons.medlemRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 12:
          {
            // No shared fields are set for this view model. Its token-store dependency comes only
            // through the constructor.
            va.d_2 instance = new va.d_2(this.singletons.tokenStoreProvider.get());
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 13:
          {
            wa.f_2 instance =
                new wa.f_2(
                    this.singletons.medlemRepositoryProvider.get(),
                    this.singletons.securePrefsProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 14:
          {
            // Takes no constructor arguments, so everything it receives arrives through the field
            // assignments below.
            Z9.F_2 instance = new Z9.F_2();
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 15:
          {
            ya.p_2 instance =
                new ya.p_2(
                    this.singletons.personRepositoryProvider.get(),
                    this.singletons.appContextHolderProvider.get(),
                    this.singletons.loggerProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 16:
          {
            no.talvevex.obosapp.scenes.onboarding.a_2 instance =
                new no.talvevex.obosapp.scenes.onboarding.a_2();
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 17:
          {
            Ma.n_2 instance =
                new Ma.n_2(
                    this.singletons.medlemRepositoryProvider.get(),
                    this.singletons.personRepositoryProvider.get(),
                    this.singletons.loggerProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 18:
          {
            ya.w_2 instance =
                new ya.w_2(this.singletons.medlemRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 19:
          {
            // Built with no constructor arguments and no field assignments, so it receives nothing
            // from the singletons.
            Ea.F_2 instance = new Ea.F_2();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 20:
          {
            no.talvevex.obosapp.scenes.preemption.registeredpreemptions.g_2 instance =
                new no.talvevex.obosapp.scenes.preemption.registeredpreemptions.g_2(
                    this.singletons.userRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 21:
          {
            no.talvevex.obosapp.scenes.preemption.reportpreemption.b_2 instance =
                new no.talvevex.obosapp.scenes.preemption.reportpreemption.b_2(
                    this.singletons.medlemRepositoryProvider.get(),
                    this.singletons.userRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 22:
          {
            no.talvevex.obosapp.scenes.zallatra.eltelin.e_2 instance =
                new no.talvevex.obosapp.scenes.zallatra.eltelin.e_2(
                    this.singletons.elteLinRepositoryProvider.get(),
                    this.singletons.remoteConfigProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 23:
          {
            no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.c_2 instance =
                new no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.c_2();
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 24:
          {
            Q9.B_2 instance =
                new Q9.B_2(this.singletons.statusRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 25:
          {
            Oa.c_2 instance = new Oa.c_2(this.singletons.loggerProvider.get());
            // Fields are set through the concrete type because securePrefs, the sixth field below,
            // is declared on it.
            Oa.c_2 subclass = instance;
            subclass.accountService = this.owner.singletons.prefsStoreProvider.get();
            subclass.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            subclass.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            subclass.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            subclass.authorizationService = this.owner.singletons.authServiceProvider.get();
            subclass.securePrefs = this.owner.singletons.securePrefsProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 26:
          {
            Z9.G_2 instance =
                new Z9.G_2(this.singletons.suggestRepositoryProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        case ViewModelModule.ProviderIds.DEFAULT_ID + 27:
          {
            Qa.j_2 instance =
                new Qa.j_2(
                    this.singletons.medlemRepositoryProvider.get(),
                    this.singletons.loggerProvider.get());
            BaseViewModel base = instance;
            base.accountService = this.owner.singletons.prefsStoreProvider.get();
            base.firebaseMessagingService = this.owner.singletons.stateHolderProvider.get();
            base.sessionStore = this.owner.singletons.sessionStoreProvider.get();
            base.authStateManager = this.owner.singletons.tokenStoreProvider.get();
            base.authorizationService = this.owner.singletons.authServiceProvider.get();
            return (T) instance;
          }
        // Reached only when an index outside 0 to 27 was passed to the constructor. The error
        // carries the bad index.
        default:
          throw new AssertionError(index);
      }
    }
  }

  @Override
  public final n6.n_2 b() {
    return n6.n_2.C;
  }
}
