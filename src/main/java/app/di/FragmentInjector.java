package app.di;

import app.analytics.AnalyticsLogger;
import app.callbacks.CallbackFragment;
import app.data.PushTokenService;
import app.housing.ui.AuthenticatingFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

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
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsItemFragment;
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

/**
 * Fills fragment fields. Every value comes from the app component's providers, never from
 * activityComponent.
 */
public final class FragmentInjector extends MultiFeatureBase {
  public final AppComponent singletonComponent;
  public final ActivityComponent activityComponent;

  public FragmentInjector(AppComponent appComponent, ActivityComponent activityComponent) {
    this.singletonComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override  // app.di.MultiFeatureBase
  public final e7.a_2.c_2 getComponentBuilder() {
    // Delegates so fragments use the same key map and builder setup as their activity. Each call
    // builds these anew.
    return this.activityComponent.getComponentBuilder();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectAccountSettingsFragment(AccountSettingsFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectArticleFragment(ArticleFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectBenefitsArticleFragment(no.talvevex.obosapp.scenes.benefits.ArticleFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectAuthenticatingFragment(AuthenticatingFragment fragment) {
    fragment.starredHousing = this.singletonComponent.starredHousingProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectCallbackFragment(CallbackFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    AnalyticsLogger analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectBenefitFragment(BenefitFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
    fragment.appState = this.singletonComponent.appStateProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectBenefitsFragment(BenefitsFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectContentFeedBenefitFragment(no.talvevex.obosapp.scenes.contentfeed.BenefitFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectContentFeedFragment(ContentFeedFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
    fragment.appState = this.singletonComponent.appStateProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectFragment(StarredPreemptionsFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.starredHousing = this.singletonComponent.starredHousingProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectHousingAdFragment(HousingAdFragment fragment) {
    // Besides the usual pair, this fragment also receives starredHousing, like the starred list.
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
    fragment.starredHousing = this.singletonComponent.starredHousingProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectHousingFilterFragment(HousingFilterFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectHousingFilterSelectRegionFragment(HousingFilterSelectRegionFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectHousingFrontPageFragment(HousingFrontPageFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectZallaTraFragment(ZallaTraFragment fragment) {
    // This fragment also receives remoteConfig alongside baseDependency and analyticsLogger.
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
    fragment.remoteConfig = this.singletonComponent.remoteConfigProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectZallaTraReportInterestFinishedFragment(ZallaTraReportInterestFinishedFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectZallaTraReportInterestFragment(ZallaTraReportInterestFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectTalvaVioFragment(TalvaVioFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.remoteConfig = this.singletonComponent.remoteConfigProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectBrideDexFragment(BrideDexFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectInvoiceFragment(InvoiceFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectMembershipCardFragment(MembershipCardFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectMyMembershipFragment(MyMembershipFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectObosIdLoginFragment(ObosIdLoginFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    AnalyticsLogger analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectOnboardingErrorFragment(OnboardingErrorFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectOnboardingFragment(OnboardingFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    // appState is set here as well as the usual pair.
    fragment.appState = this.singletonComponent.appStateProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
    FirebaseRemoteConfig config = this.singletonComponent.remoteConfigProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectOSSLicencesFragment(OSSLicencesFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectPreemptionCameraFragment(PreemptionCameraFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectPreemptionConfirmBeforeReportFragment(PreemptionConfirmBeforeReportFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.remoteConfig = this.singletonComponent.remoteConfigProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectPreemptionConfirmContactInfoFragment(PreemptionConfirmContactInfoFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectPreemptionConfirmPersonFragment(PreemptionConfirmPersonFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectPreemptionFragment(PreemptionFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.remoteConfig = this.singletonComponent.remoteConfigProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectPreemptionReportSentFragment(PreemptionReportSentFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectPreemptionSelectFundingEvidenceFragment(PreemptionSelectFundingEvidenceFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectProfileFragment(ProfileFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectPushDialogFragment(PushDialogFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectRegisteredPreemptionsFragment(RegisteredPreemptionsFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
    fragment.remoteConfig = this.singletonComponent.remoteConfigProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectRegisteredPreemptionsItem(RegisteredPreemptionsItemFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectElteLinConfirmationFragment(ElteLinConfirmationFragment fragment) {
    // Only analyticsLogger is set; no baseDependency is assigned to this fragment.
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectElteLinDetailFragment(ElteLinDetailFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
    fragment.remoteConfig = this.singletonComponent.remoteConfigProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectSalesAssignmentsFragment(SalesAssignmentsFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectSettingsFragment(SettingsFragment fragment) {
    // Settings receives both settings stores and remoteConfig in addition to the usual pair.
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
    PushTokenService pushTokenService = this.singletonComponent.pushTokenServiceProvider.get();
    fragment.appSettings = this.singletonComponent.appSettingsProvider.get();
    fragment.userSettings = this.singletonComponent.userSettingsProvider.get();
    fragment.remoteConfig = this.singletonComponent.remoteConfigProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectSubscriptionsFragment(SubscriptionsFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectTermsFragment(TermsFragment fragment) {
    // Terms receives four fields, including appState and remoteConfig.
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
    fragment.remoteConfig = this.singletonComponent.remoteConfigProvider.get();
    fragment.appState = this.singletonComponent.appStateProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectPelnoTraFragment(PelnoTraFragment fragment) {
    // Only analyticsLogger is set; no baseDependency is assigned to this fragment.
    fragment.analyticsLogger = this.singletonComponent.analyticsLoggerProvider.get();
  }

  @Override  // app.di.MultiFeatureBase
  public final void injectWebFragment(WebFragment fragment) {
    fragment.baseDependency = this.singletonComponent.baseDependencyProvider.get();
  }
}
