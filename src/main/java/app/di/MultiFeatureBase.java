/*
 * Defines the fragment component type. It joins Hilt's FragmentComponent, the entry point
 * DefaultViewModelFactories uses for fragment view-model factories, GeneratedComponent, and the
 * injector interfaces of the app's screens. It declares no members, so every method comes from
 * those interfaces and a concrete subclass must implement all of them. An injector interface that
 * is not listed here is not a supertype of this component, so casting the component to it would
 * fail at runtime.
 */
package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Adding a screen to this list means its inject method becomes abstract here and must be provided
 * by the concrete component, or that subclass no longer compiles.
 */
public abstract class MultiFeatureBase implements DefaultViewModelFactories.FragmentEntryPoint,
    FragmentComponent,
    GeneratedComponent,
    no.talvevex.obosapp.scenes.profile.settings.accountsettings.MemberFragmentInjector,
    app.overview.DetailsFragmentInjector,
    app.injection.ArticleFragmentInjector,
    app.housing.ui.HousingOverviewFragmentInjector,
    app.callbacks.ResultFragmentInjector,
    app.injection.BenefitFragmentInjector,
    app.injection.BenefitsFragmentInjector,
    app.overview.ListFragmentInjector,
    app.overview.OverviewFragmentInjector,
    app.ui.fragment.FragmentInjector,
    app.housing.ui.HousingDetailsFragmentInjector,
    app.filter.listeners.FilterFragmentInjector,
    app.ui.listeners.SelectionFragmentInjector,
    app.housing.observers.HousingFragmentInjector,
    app.obrafen.ObraFenFragmentInjector,
    app.zallatra.reportinterest.InterestSummaryFragmentInjector,
    app.zallatra.reportinterest.ReportInterestFragmentInjector,
    app.talvavio.ProjectsFragmentInjector,
    app.bridedex.BrideDexFragmentInjector,
    app.person.InvoiceFragmentInjector,
    app.address.AddressFragmentInjector,
    app.person.MyMembershipInjector,
    onboarding.LoginFragmentInjector,
    app.ui.actions.ActionsFragmentInjector,
    app.callbacks2.HomeFragmentInjector,
    app.info.InfoFragmentInjector,
    app.callbacks2.HelpFragmentInjector,
    app.callbacks2.MessagesFragmentInjector,
    app.callbacks2.ContactFragmentInjector,
    app.callbacks2.MessageDetailsFragmentInjector,
    app.callbacks2.DashboardFragmentInjector,
    app.navigation.NavigationFragmentInjector,
    app.documents.DocumentsFragmentInjector,
    app.person.ProfileInjector,
    onboarding.PushFragmentInjector,
    app.observers.StatusFragmentInjector,
    app.observers.NotificationsFragmentInjector,
    app.callbacks.ConfirmationFragmentInjector,
    app.eltelin.ElteLinFragmentInjector,
    prinotro.PrinoTroFragmentInjector,
    app.settings.SettingsFragmentInjector,
    app.person.SubscriptionsInjector,
    app.consent.ConsentFragmentInjector,
    app.pelnotra.PelnoTraFragmentInjector,
    app.web.WebFragmentInjector {
}
