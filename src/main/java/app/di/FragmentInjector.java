/*
 * Fills the injectable fields of the app's fragments, with one inject method per fragment type and
 * values taken from the app-wide component's providers. Each method calls get() on those providers
 * at injection time and writes the results straight into the fragment's fields. Nothing is stored
 * in this class beyond the two components passed to the constructor. The view-model factory is not
 * built here but borrowed from the activity component, so fragments share their activity's
 * view-model key map and builder. Most methods set reviewManager from sessionStoreProvider plus a
 * logger field from loggerProvider; some also add remoteConfig, secure prefs or housing prefs.
 */
package app.di;

import app.analytics.AnalyticsLogger;
import app.callbacks.CallbackFragment;
import app.data.PersonRepository;
import app.data.PushTokenService;
import app.housing.ui.AuthenticatingFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import no.talvevex.obosapp.scenes.benefits.BenefitFragment;
import no.talvevex.obosapp.scenes.benefits.BenefitsFragment;
import no.talvevex.obosapp.scenes.contentfeed.ArticleFragment;
import no.talvevex.obosapp.scenes.contentfeed.ContentFeedFragment;
import no.talvevex.obosapp.scenes.housing.HousingFrontPageFragment;
import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment;
import no.talvevex.obosapp.scenes.zallatra.talvavio.TalvaVioFragment;
import no.talvevex.obosapp.scenes.zallatra.reportinterest.ZallaTraReportInterestFinishedFragment;
import no.talvevex.obosapp.scenes.zallatra.reportinterest.ZallaTraReportInterestFragment;
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinDetailFragment;
import no.talvevex.obosapp.scenes.zallatra.eltelin.confirmation.ElteLinConfirmationFragment;
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFragment;
import no.talvevex.obosapp.scenes.membership.MembershipCardFragment;
import no.talvevex.obosapp.scenes.onboarding.OnboardingFragment;
import no.talvevex.obosapp.scenes.onboarding.PushDialogFragment;
import no.talvevex.obosapp.scenes.onboarding.error.OnboardingErrorFragment;
import no.talvevex.obosapp.scenes.onboarding.openid.ObosIdLoginFragment;
import no.talvevex.obosapp.scenes.onboarding.terms.TermsFragment;
import no.talvevex.obosapp.scenes.preemption.PreemptionFragment;
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdFragment;
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexFragment;
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment;
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.selectregion.HousingFilterSelectRegionFragment;
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsFragment;
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsListFragment;
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionCameraFragment;
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmBeforeReportFragment;
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmContactInfoFragment;
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmPersonFragment;
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionReportSentFragment;
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionSelectFundingEvidenceFragment;
import no.talvevex.obosapp.scenes.preemption.starredpreemption.StarredPreemptionsFragment;
import no.talvevex.obosapp.scenes.profile.InvoiceFragment;
import no.talvevex.obosapp.scenes.profile.MyMembershipFragment;
import no.talvevex.obosapp.scenes.profile.ProfileFragment;
import no.talvevex.obosapp.scenes.profile.SubscriptionsFragment;
import no.talvevex.obosapp.scenes.profile.aboutapp.OSSLicencesFragment;
import no.talvevex.obosapp.scenes.profile.settings.SettingsFragment;
import no.talvevex.obosapp.scenes.profile.settings.accountsettings.AccountSettingsFragment;
import no.talvevex.obosapp.scenes.pelnotra.PelnoTraFragment;
import no.talvevex.obosapp.views.WebFragment;

public final class FragmentInjector extends MultiFeatureBase {
  public final AppComponent singletonComponent;
  /**
   * Kept only for getHiltInternalFactoryFactory; every inject method reads from singletonComponent
   * instead.
   */
  public final ActivityComponent activityComponent;

  /**
   * Neither argument is checked. A null app component surfaces as a NullPointerException at the
   * first inject call, since each one dereferences singletonComponent.
   */
  public FragmentInjector(AppComponent appComponent, ActivityComponent activityComponent) {
    this.singletonComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override  // app.di.MultiFeatureBase
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call goes through the activity component, which builds a new factory object over its
    // own key map and a ViewModelBuilder on its app and retained components. Fragment view models
    // therefore come from the same sources as the activity's.
    return this.activityComponent.getHiltInternalFactoryFactory();
  }

  @Override  // no.talvevex.obosapp.scenes.profile.settings.accountsettings.MemberFragmentInjector
  public final void injectAccountSettingsFragment(AccountSettingsFragment fragment) {
    // Every reviewManager in this class comes from sessionStoreProvider, the same provider that
    // fills LauncherActivity's reviewManager.
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    // The loggerProvider value goes into fields of several names here: logger, analytics,
    // analyticsLogger, navigator and viewModelFactory.
    fragment.logger = this.singletonComponent.loggerProvider.get();
  }

  /**
   * Overloaded with the next method. Java picks one by the argument's static type, so a
   * contentfeed ArticleFragment comes here and a benefits ArticleFragment goes below, with the
   * same two fields set either way.
   */
  @Override  // app.overview.DetailsFragmentInjector
  public final void injectArticleFragment(ArticleFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.logger = this.singletonComponent.loggerProvider.get();
  }

  /**
   * The parameter type is spelled out in full because the simple name ArticleFragment is already
   * imported from contentfeed.
   */
  @Override  // app.injection.ArticleFragmentInjector
  public final void injectArticleFragment(no.talvevex.obosapp.scenes.benefits.ArticleFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.logger = this.singletonComponent.loggerProvider.get();
  }

  @Override  // app.housing.ui.HousingOverviewFragmentInjector
  public final void injectAuthenticatingFragment(AuthenticatingFragment fragment) {
    // One of three methods that set no reviewManager. Its single field comes from
    // preferencesStoreProvider, which also fills the mPreferenceStorage fields of the
    // starred-preemptions and housing-ad fragments.
    fragment.starredHousing = this.singletonComponent.preferencesStoreProvider.get();
  }

  @Override  // app.callbacks.ResultFragmentInjector
  public final void injectCallbackFragment(CallbackFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    AnalyticsLogger analyticsLogger = this.singletonComponent.loggerProvider.get();
  }

  /**
   * Sets the same pair as BenefitsFragment below and adds the secure prefs wrapper.
   */
  @Override  // app.injection.BenefitFragmentInjector
  public final void injectBenefitFragment(BenefitFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.logger = this.singletonComponent.loggerProvider.get();
    // Four fragments in this class take securePrefsProvider: this one, ContentFeedFragment,
    // OnboardingFragment and TermsFragment.
    fragment.securePrefsWrapper = this.singletonComponent.securePrefsProvider.get();
  }

  @Override  // app.injection.BenefitsFragmentInjector
  public final void injectBenefitsFragment(BenefitsFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.logger = this.singletonComponent.loggerProvider.get();
  }

  /**
   * Named apart from injectBenefitFragment and typed by full path, since BenefitFragment is
   * imported from the benefits package. It gets the same two fields as BenefitsFragment.
   */
  @Override  // app.overview.ListFragmentInjector
  public final void injectContentFeedBenefitFragment(no.talvevex.obosapp.scenes.contentfeed.BenefitFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.logger = this.singletonComponent.loggerProvider.get();
  }

  /**
   * The content feed gets the same three fields as BenefitFragment: session store, logger and
   * secure prefs.
   */
  @Override  // app.overview.OverviewFragmentInjector
  public final void injectContentFeedFragment(ContentFeedFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.logger = this.singletonComponent.loggerProvider.get();
    fragment.securePrefsWrapper = this.singletonComponent.securePrefsProvider.get();
  }

  /**
   * Takes housing prefs as mPreferenceStorage but, unlike HousingAdFragment, no logger.
   */
  @Override  // app.ui.fragment.FragmentInjector
  public final void injectFragment(StarredPreemptionsFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.mPreferenceStorage = this.singletonComponent.preferencesStoreProvider.get();
  }

  /**
   * HousingAdFragment's logger goes in a field named analytics, a name no other fragment here
   * uses.
   */
  @Override  // app.housing.ui.HousingDetailsFragmentInjector
  public final void injectHousingAdFragment(HousingAdFragment fragment) {
    // Besides the usual pair, this fragment also receives the housing prefs, like the starred list.
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.analytics = this.singletonComponent.loggerProvider.get();
    fragment.mPreferenceStorage = this.singletonComponent.preferencesStoreProvider.get();
  }

  /**
   * The filter screen gets the usual pair, while HousingFilterSelectRegionFragment below gets
   * reviewManager only.
   */
  @Override  // app.filter.listeners.FilterFragmentInjector
  public final void injectHousingFilterFragment(HousingFilterFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.analyticsLogger = this.singletonComponent.loggerProvider.get();
  }

  @Override  // app.ui.listeners.SelectionFragmentInjector
  public final void injectHousingFilterSelectRegionFragment(HousingFilterSelectRegionFragment fragment) {
    // One of the methods that assign reviewManager alone; any further dependency of such a
    // fragment needs its own assignment here.
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
  }

  @Override  // app.housing.observers.HousingFragmentInjector
  public final void injectHousingFrontPageFragment(HousingFrontPageFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    // navigator receives the loggerProvider value, as it also does in
    // ZallaTraReportInterestFragment.
    fragment.navigator = this.singletonComponent.loggerProvider.get();
  }

  @Override  // app.obrafen.ObraFenFragmentInjector
  public final void injectZallaTraFragment(ZallaTraFragment fragment) {
    // This fragment also receives remoteConfig alongside reviewManager and analyticsLogger.
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.analyticsLogger = this.singletonComponent.loggerProvider.get();
    fragment.remoteConfig = this.singletonComponent.remoteConfigProvider.get();
  }

  /**
   * ZallaTraReportInterestFinishedFragment gets reviewManager only, while
   * ZallaTraReportInterestFragment below also takes the logger value in navigator.
   */
  @Override  // app.zallatra.reportinterest.InterestSummaryFragmentInjector
  public final void injectZallaTraReportInterestFinishedFragment(ZallaTraReportInterestFinishedFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
  }

  @Override  // app.zallatra.reportinterest.ReportInterestFragmentInjector
  public final void injectZallaTraReportInterestFragment(ZallaTraReportInterestFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.navigator = this.singletonComponent.loggerProvider.get();
  }

  /**
   * Gets the same three providers as ZallaTraFragment, ElteLinDetailFragment and
   * RegisteredPreemptionsFragment: session store, remote config and logger.
   */
  @Override  // app.talvavio.ProjectsFragmentInjector
  public final void injectTalvaVioFragment(TalvaVioFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.remoteConfig = this.singletonComponent.remoteConfigProvider.get();
    fragment.logger = this.singletonComponent.loggerProvider.get();
  }

  @Override  // app.bridedex.BrideDexFragmentInjector
  public final void injectBrideDexFragment(BrideDexFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
  }

  @Override  // app.person.InvoiceFragmentInjector
  public final void injectInvoiceFragment(InvoiceFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.logger = this.singletonComponent.loggerProvider.get();
  }

  /**
   * MembershipCardFragment gets reviewManager only, while MyMembershipFragment below also takes
   * the logger.
   */
  @Override  // app.address.AddressFragmentInjector
  public final void injectMembershipCardFragment(MembershipCardFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
  }

  @Override  // app.person.MyMembershipInjector
  public final void injectMyMembershipFragment(MyMembershipFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.logger = this.singletonComponent.loggerProvider.get();
  }

  @Override  // onboarding.LoginFragmentInjector
  public final void injectObosIdLoginFragment(ObosIdLoginFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    AnalyticsLogger analyticsLogger = this.singletonComponent.loggerProvider.get();
  }

  @Override  // app.ui.actions.ActionsFragmentInjector
  public final void injectOnboardingErrorFragment(OnboardingErrorFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
  }

  @Override  // app.callbacks2.HomeFragmentInjector
  public final void injectOnboardingFragment(OnboardingFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    // The secure prefs are set here as well as the usual pair.
    fragment.securePrefsWrapper = this.singletonComponent.securePrefsProvider.get();
    fragment.logger = this.singletonComponent.loggerProvider.get();
    FirebaseRemoteConfig config = this.singletonComponent.remoteConfigProvider.get();
  }

  @Override  // app.info.InfoFragmentInjector
  public final void injectOSSLicencesFragment(OSSLicencesFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
  }

  @Override  // app.callbacks2.HelpFragmentInjector
  public final void injectPreemptionCameraFragment(PreemptionCameraFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
  }

  /**
   * This method and PreemptionFragment's are the only ones that set remoteConfig without any
   * logger field.
   */
  @Override  // app.callbacks2.MessagesFragmentInjector
  public final void injectPreemptionConfirmBeforeReportFragment(PreemptionConfirmBeforeReportFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.remoteConfig = this.singletonComponent.remoteConfigProvider.get();
  }

  /**
   * The confirm-contact-info and confirm-person fragments each take reviewManager only.
   */
  @Override  // app.callbacks2.ContactFragmentInjector
  public final void injectPreemptionConfirmContactInfoFragment(PreemptionConfirmContactInfoFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
  }

  @Override  // app.callbacks2.MessageDetailsFragmentInjector
  public final void injectPreemptionConfirmPersonFragment(PreemptionConfirmPersonFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
  }

  /**
   * PreemptionFragment takes remoteConfig here, while RegisteredPreemptionsFragment adds a logger
   * to the same two.
   */
  @Override  // app.callbacks2.DashboardFragmentInjector
  public final void injectPreemptionFragment(PreemptionFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.remoteConfig = this.singletonComponent.remoteConfigProvider.get();
  }

  /**
   * PreemptionReportSentFragment gets the logger. The other report-preemption fragments here take
   * reviewManager alone, except PreemptionConfirmBeforeReportFragment, which also takes remote
   * config.
   */
  @Override  // app.navigation.NavigationFragmentInjector
  public final void injectPreemptionReportSentFragment(PreemptionReportSentFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.logger = this.singletonComponent.loggerProvider.get();
  }

  @Override  // app.documents.DocumentsFragmentInjector
  public final void injectPreemptionSelectFundingEvidenceFragment(PreemptionSelectFundingEvidenceFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
  }

  /**
   * ProfileFragment, InvoiceFragment and MyMembershipFragment are filled identically, with session
   * store and logger.
   */
  @Override  // app.person.ProfileInjector
  public final void injectProfileFragment(ProfileFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.logger = this.singletonComponent.loggerProvider.get();
  }

  @Override  // onboarding.PushFragmentInjector
  public final void injectPushDialogFragment(PushDialogFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
  }

  @Override  // app.observers.StatusFragmentInjector
  public final void injectRegisteredPreemptionsFragment(RegisteredPreemptionsFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.analyticsLogger = this.singletonComponent.loggerProvider.get();
    fragment.remoteConfig = this.singletonComponent.remoteConfigProvider.get();
  }

  /**
   * The list fragment gets reviewManager only, unlike RegisteredPreemptionsFragment above, which
   * also takes logger and remote config.
   */
  @Override  // app.observers.NotificationsFragmentInjector
  public final void injectRegisteredPreemptionsItem(RegisteredPreemptionsListFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
  }

  @Override  // app.callbacks.ConfirmationFragmentInjector
  public final void injectElteLinConfirmationFragment(ElteLinConfirmationFragment fragment) {
    // Only the analytics logger is set; no reviewManager is assigned to this fragment.
    fragment.viewModelFactory = this.singletonComponent.loggerProvider.get();
  }

  /**
   * ElteLinDetailFragment takes three providers, while ElteLinConfirmationFragment above takes
   * only the logger value.
   */
  @Override  // app.eltelin.ElteLinFragmentInjector
  public final void injectElteLinDetailFragment(ElteLinDetailFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.logger = this.singletonComponent.loggerProvider.get();
    fragment.remoteConfig = this.singletonComponent.remoteConfigProvider.get();
  }

  /**
   * The sales-assignments list takes session store and logger, while ElteLinDetailFragment above
   * also takes remote config.
   */
  @Override  // prinotro.PrinoTroFragmentInjector
  public final void injectSalesAssignmentsFragment(SalesAssignmentsFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.logger = this.singletonComponent.loggerProvider.get();
  }

  @Override  // app.settings.SettingsFragmentInjector
  public final void injectSettingsFragment(SettingsFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.logger = this.singletonComponent.loggerProvider.get();
    PushTokenService pushTokenService = this.singletonComponent.stateHolderProvider.get();
    PersonRepository personRepository = this.singletonComponent.medlemRepositoryProvider.get();
    // pushTokenStore is filled from prefsStoreProvider, the provider behind MainActivity's
    // accountService field.
    fragment.pushTokenStore = this.singletonComponent.prefsStoreProvider.get();
    fragment.remoteConfig = this.singletonComponent.remoteConfigProvider.get();
  }

  @Override  // app.person.SubscriptionsInjector
  public final void injectSubscriptionsFragment(SubscriptionsFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
  }

  @Override  // app.consent.ConsentFragmentInjector
  public final void injectTermsFragment(TermsFragment fragment) {
    // Terms receives four fields, including the secure prefs and remoteConfig.
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
    fragment.logger = this.singletonComponent.loggerProvider.get();
    fragment.remoteConfig = this.singletonComponent.remoteConfigProvider.get();
    fragment.securePrefsWrapper = this.singletonComponent.securePrefsProvider.get();
  }

  /**
   * PelnoTraFragment and ElteLinConfirmationFragment are the only fragments here fed by
   * loggerProvider alone.
   */
  @Override  // app.pelnotra.PelnoTraFragmentInjector
  public final void injectPelnoTraFragment(PelnoTraFragment fragment) {
    // Only the analytics logger is set; no reviewManager is assigned to this fragment.
    fragment.analyticsLogger = this.singletonComponent.loggerProvider.get();
  }

  /**
   * Like every single-field method here, WebFragment's reviewManager is fetched from the provider
   * on each injection, so a recreated fragment gets whatever the provider returns at that time.
   */
  @Override  // app.web.WebFragmentInjector
  public final void injectWebFragment(WebFragment fragment) {
    fragment.reviewManager = this.singletonComponent.sessionStoreProvider.get();
  }
}
