/*
 * Builds the app's shared objects by hand. Each public provider field stands for one binding, and
 * a single SwitchingProvider creates the object for a binding from its integer id. The init block
 * gives every field its id. get() resolves a binding's own dependencies by calling the sibling
 * provider fields of the same component: a repository pulls its API, the API pulls Retrofit, and
 * Retrofit pulls the OkHttp client and Moshi. Context-based objects take their Context from the
 * ApplicationContextModule passed to the constructor, injectApplication hands the application its
 * preference store, and the two builder methods create child components that keep a reference to
 * this component.
 */
package app.di

import app.activity.ActivityComponent
import app.analytics.AnalyticsLogger
import app.data.AccessConfigRepository
import app.data.AccessConfigSource
import app.data.AuthStateStore
import app.data.BenefitRepository
import app.data.ContentFeedRepository
import app.data.ZallaTraRepository
import app.data.ZallaTraSource
import app.data.HousingRepository
import app.data.HousingRepositoryImpl
import app.data.MemberServiceHolder
import app.data.PersonApiHolder
import app.data.PersonRepository
import app.data.PersonRepositoryImpl
import app.data.PreferenceStore
import app.data.EncryptedPreferenceStore
import app.data.PushTokenRepository
import app.data.PushTokenService
import app.data.PushTokenStore
import app.data.ReviewManager
import app.data.ObosReviewManager
import app.data.ElteLinRepository
import app.data.ElteLinRepository2
import app.data.StatusRepository
import app.data.SuggestRepository
import app.deeplink.HousingPrefs
import app.deeplink.NotificationPermissionDialog
import app.deeplink.PermissionState
import app.provider.ProviderFactory
import app.subcomponent.Subcomponent
import no.talvevex.obosapp.api.AccessConfigApi
import no.talvevex.obosapp.api.ZallaTraApi
import no.talvevex.obosapp.api.MedlemApi
import no.talvevex.obosapp.api.ElteLinApi
import no.talvevex.obosapp.api.StatusApi
import no.talvevex.obosapp.api.benefit.BenefitApi
import no.talvevex.obosapp.api.contentFeed.ContentFeedApi
import no.talvevex.obosapp.api.contentFeed.dto.ContentFeedResponseDto
import no.talvevex.obosapp.api.memberService.MemberServiceApi
import no.talvevex.obosapp.api.person.PersonApi
import no.talvevex.obosapp.api.suggest.SuggestApi
import no.talvevex.obosapp.di.ObosMedlemApplication
import no.talvevex.obosapp.enums.MediaResourceType
import no.talvevex.obosapp.enums.SubscriptionType
import no.talvevex.obosapp.models.ModuleDto
import no.talvevex.obosapp.models.eltelin.PartOwnershipAvailability
import no.talvevex.obosapp.models.eltelin.UrlForBiddingType
import no.talvevex.obosapp.utils.LocalDateJsonAdapter
import no.talvevex.obosapp.utils.ZonedDateTimeJsonAdapter
import com.google.common.collect.ImmutableSet
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import javax.inject.Provider
import net.openid.appauth.AuthorizationService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.threeten.bp.Clock
import org.threeten.bp.ZoneId
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Holds the ApplicationContextModule that every Context-dependent binding reads from; the child
 * builders and each SwitchingProvider are given this instance and reach the providers through it.
 */
class AppComponent(
    val application: ApplicationContextModule,
) : InjectorBase() {

    /**
     * Each call builds a new Subcomponent, the builder of the activity-retained component, that
     * holds a reference to this component.
     */
    override fun retainedComponentBuilder(): Subcomponent {
        return Subcomponent(this)
    }

    /**
     * Resolves the logger binding first and discards the result, then stores the id 1 binding, an
     * EncryptedPreferenceStore built from the Application, in application.securePrefsWrapper.
     */
    override fun injectApplication(application: ObosMedlemApplication) {
        loggerProvider.get()
        application.securePrefsWrapper = securePrefsProvider.get()
    }

    /**
     * Binds no Boolean values: the returned immutable set is always empty, so any consumer of it
     * sees size 0.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
        return ImmutableSet.of()
    }

    /**
     * Each call builds a new service component builder (app.activity.ActivityComponent) backed by
     * this component's providers.
     */
    override fun serviceComponentBuilder(): ActivityComponent {
        return ActivityComponent(this)
    }

    /**
     * Each field is assigned once in init and read by other bindings inside
     * SwitchingProvider.get(), so all of them must be set before any provider's get() runs. A
     * field's declared type can be wider than what its id builds; for example securePrefsProvider
     * is typed PreferenceStore, while id 1 yields an EncryptedPreferenceStore.
     */
    @JvmField val loggerProvider: Provider<AnalyticsLogger>
    @JvmField val securePrefsProvider: Provider<PreferenceStore>
    @JvmField val remoteConfigProvider: Provider<FirebaseRemoteConfig>
    @JvmField val sessionStoreProvider: Provider<ReviewManager>
    @JvmField val stateHolderProvider: Provider<PushTokenService>
    @JvmField val okHttpClientProvider: Provider<OkHttpClient>
    @JvmField val moshiProvider: Provider<Moshi>
    @JvmField val retrofitProvider: Provider<Retrofit>
    @JvmField val medlemApiProvider: Provider<MedlemApi>
    @JvmField val personApiProvider: Provider<PersonApi>
    @JvmField val medlemRepositoryProvider: Provider<PersonRepository>
    @JvmField val prefsStoreProvider: Provider<PushTokenStore>
    @JvmField val preferencesStoreProvider: Provider<PermissionState>
    @JvmField val tokenStoreProvider: Provider<AuthStateStore>
    @JvmField val authServiceProvider: Provider<AuthorizationService>
    @JvmField val contentFeedRepositoryProvider: Provider<ContentFeedRepository>
    @JvmField val contentFeedApiProvider: Provider<ContentFeedApi>
    @JvmField val accessConfigRepositoryProvider: Provider<AccessConfigSource>
    @JvmField val accessConfigApiProvider: Provider<AccessConfigApi>
    @JvmField val benefitRepositoryProvider: Provider<BenefitRepository>
    @JvmField val benefitApiProvider: Provider<BenefitApi>
    @JvmField val memberServiceRepositoryProvider: Provider<MemberServiceHolder>
    @JvmField val memberServiceApiProvider: Provider<MemberServiceApi>
    @JvmField val userRepositoryProvider: Provider<HousingRepository>
    @JvmField val zallaTraRepositoryProvider: Provider<ZallaTraSource>
    @JvmField val zallaTraApiProvider: Provider<ZallaTraApi>
    @JvmField val personRepositoryProvider: Provider<PersonApiHolder>
    @JvmField val appContextHolderProvider: Provider<NotificationPermissionDialog>
    @JvmField val elteLinRepositoryProvider: Provider<ElteLinRepository2>
    @JvmField val elteLinApiProvider: Provider<ElteLinApi>
    @JvmField val statusRepositoryProvider: Provider<StatusRepository>
    @JvmField val statusApiProvider: Provider<StatusApi>
    @JvmField val suggestRepositoryProvider: Provider<SuggestRepository>
    @JvmField val suggestApiProvider: Provider<SuggestApi>

    // Each provider is bound to the id handled by SwitchingProvider.get()
    init {
        // Ids do not follow declaration order (OkHttp is 8, Retrofit 7, the Medlem API 6). Each id
        // must match the case in get() that builds the field's type, otherwise the unchecked cast
        // only fails later, where the value is used.
        loggerProvider = ProviderFactory.create(this, 0)
        securePrefsProvider = ProviderFactory.create(this, 1)
        remoteConfigProvider = ProviderFactory.create(this, 2)
        sessionStoreProvider = ProviderFactory.create(this, 3)
        stateHolderProvider = ProviderFactory.create(this, 4)
        // Dependencies are assigned before their dependents here (OkHttp and Moshi before
        // Retrofit, each API before its repository). get() reads these fields only when it is
        // called, so what matters is that every field is set before the first get().
        okHttpClientProvider = ProviderFactory.create(this, 8)
        moshiProvider = ProviderFactory.create(this, 9)
        retrofitProvider = ProviderFactory.create(this, 7)
        medlemApiProvider = ProviderFactory.create(this, 6)
        personApiProvider = ProviderFactory.create(this, 10)
        medlemRepositoryProvider = ProviderFactory.create(this, 5)
        prefsStoreProvider = ProviderFactory.create(this, 11)
        preferencesStoreProvider = ProviderFactory.create(this, 12)
        tokenStoreProvider = ProviderFactory.create(this, 13)
        authServiceProvider = ProviderFactory.create(this, 14)
        contentFeedApiProvider = ProviderFactory.create(this, 16)
        contentFeedRepositoryProvider = ProviderFactory.create(this, 15)
        accessConfigApiProvider = ProviderFactory.create(this, 18)
        accessConfigRepositoryProvider = ProviderFactory.create(this, 17)
        benefitApiProvider = ProviderFactory.create(this, 20)
        benefitRepositoryProvider = ProviderFactory.create(this, 19)
        memberServiceApiProvider = ProviderFactory.create(this, 22)
        memberServiceRepositoryProvider = ProviderFactory.create(this, 21)
        userRepositoryProvider = ProviderFactory.create(this, 23)
        zallaTraApiProvider = ProviderFactory.create(this, 25)
        zallaTraRepositoryProvider = ProviderFactory.create(this, 24)
        personRepositoryProvider = ProviderFactory.create(this, 26)
        appContextHolderProvider = ProviderFactory.create(this, 27)
        elteLinApiProvider = ProviderFactory.create(this, 29)
        elteLinRepositoryProvider = ProviderFactory.create(this, 28)
        statusApiProvider = ProviderFactory.create(this, 31)
        statusRepositoryProvider = ProviderFactory.create(this, 30)
        suggestApiProvider = ProviderFactory.create(this, 33)
        suggestRepositoryProvider = ProviderFactory.create(this, 32)
    }

    // Creates the dependency that belongs to the given binding id.
    class SwitchingProvider<T>(
        val component: AppComponent,
        val id: Int,
    ) : Provider<T> {
        /**
         * Dispatches on id. The `as T` casts are unchecked because T is erased, so a provider
         * whose id builds a different type returns without error and fails with ClassCastException
         * only at the caller; for example, a Provider<Moshi> created with id 8 would hand out an
         * OkHttpClient.
         */
        override fun get(): T {
            when(id) {
                0 -> {
                    // Takes applicationContext of the module's context, so the logger holds the
                    // process-wide context rather than whatever context the module returns.
                    val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.application).applicationContext
                    return AnalyticsLogger(appContext) as T
                }
                1 -> {
                    // Builds the encrypted store from the Application object rather than a
                    // Context; ids 11 and 13 both take their store from this binding.
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.application)
                    return EncryptedPreferenceStore(application) as T
                }
                2 -> {
                    // Returns the Firebase default instance instead of constructing one, so this
                    // config object is the same one any other getInstance() caller receives.
                    return FirebaseRemoteConfig.getInstance() as T
                }
                3 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.application)
                    val logger = component.loggerProvider.get()
                    val appContext = context.applicationContext
                    // The clock is fixed to the device zone read at the moment this binding is
                    // built; a later zone change is not reflected in this Clock.
                    val timeSource = Clock.system(ZoneId.systemDefault())
                    return ObosReviewManager(appContext, timeSource, logger) as T
                }
                4 -> {
                    return PushTokenService() as T
                }
                5 -> {
                    // Repositories pull their APIs through the component's providers. Resolving id
                    // 5 triggers ids 6 and 10, each of which triggers id 7, which in turn needs
                    // ids 8 and 9.
                    val medlemApi = component.medlemApiProvider.get()
                    val personApi = component.personApiProvider.get()
                    return PersonRepositoryImpl(medlemApi, personApi) as T
                }
                6 -> {
                    // Every API binding (ids 6, 10, 16, 18, 20, 22, 25, 29, 31 and 33) creates its
                    // Retrofit interface implementation from the id 7 Retrofit, so they all share
                    // its base URL, converter and client settings.
                    val retrofit = component.retrofitProvider.get()
                    return retrofit.create(MedlemApi::class.java) as T
                }
                7 -> {
                    val okHttpClient = component.okHttpClientProvider.get()
                    val moshi = component.moshiProvider.get()
                    // The base URL comes from the app.backend.url system property when set, and
                    // otherwise from the built-in default. Retrofit rejects a base URL whose path
                    // does not end in a slash, so an overriding property must end with one.
                    return Retrofit.Builder()
                        .baseUrl(System.getProperty("app.backend.url") ?: "https://apimgmt.example/app-backend/v4/api/")
                        .addConverterFactory(MoshiConverterFactory.create(moshi))
                        .client(okHttpClient)
                        .build() as T
                }
                8 -> {
                    // With level NONE this interceptor logs nothing, even though it is first in
                    // the chain.
                    val loggingInterceptor = HttpLoggingInterceptor()
                    loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                    val apiInterceptor = AuthErrorInterceptor()
                    val appInterceptor = AppHeadersInterceptor()
                    val clientInterceptor = TimeoutInterceptor()
                    val builder = OkHttpClient.Builder()
                    // Application interceptors run in the order they are added. A request passes
                    // logging, then AppHeadersInterceptor, then AuthErrorInterceptor, then
                    // TimeoutInterceptor before reaching the network, and the response travels
                    // back through them in reverse.
                    builder.addInterceptor(loggingInterceptor)
                    builder.addInterceptor(appInterceptor)
                    builder.addInterceptor(apiInterceptor)
                    builder.addInterceptor(clientInterceptor)
                    val unit = TimeUnit.MILLISECONDS
                    // Connect, write and read are each limited to 10000 ms, i.e. 10 seconds.
                    builder.connectTimeout(10000L, unit)
                    builder.writeTimeout(10000L, unit)
                    builder.readTimeout(10000L, unit)
                    return builder.build() as T
                }
                9 -> {
                    // Moshi consults adapters in the order they are added, with addLast entries
                    // after all of them. The date adapters, enum fallbacks and polymorphic
                    // factories below therefore take precedence over KotlinJsonAdapterFactory for
                    // their types.
                    val builder = Moshi.Builder()
                    builder.add(LocalDateJsonAdapter())
                    builder.add(ZonedDateTimeJsonAdapter())
                    // An unrecognised SubscriptionType string decodes to SubscriptionType.UNKNOWN
                    // instead of throwing JsonDataException.
                    builder.add(
                        SubscriptionType::class.java,
                        EnumJsonAdapter.create(SubscriptionType::class.java)
                            .withUnknownFallback(SubscriptionType.UNKNOWN)
                    )
                    // The fallback here is null, so an unknown bidding type string yields null. A
                    // non-null Kotlin property of this type would then fail in the reflective
                    // adapter, so such properties need to be nullable.
                    builder.add(
                        UrlForBiddingType::class.java,
                        EnumJsonAdapter.create(UrlForBiddingType::class.java)
                            .withUnknownFallback(null)
                    )
                    builder.add(
                        MediaResourceType::class.java,
                        EnumJsonAdapter.create(MediaResourceType::class.java)
                            .withUnknownFallback(MediaResourceType.UNKNOWN)
                    )
                    // Unknown strings map to Unknown, and nullSafe() lets a JSON null pass through
                    // as null instead of reaching the enum adapter, which expects a string.
                    builder.add(
                        PartOwnershipAvailability::class.java,
                        EnumJsonAdapter.create(PartOwnershipAvailability::class.java)
                            .withUnknownFallback(PartOwnershipAvailability.Unknown)
                            .nullSafe()
                    )
                    // Picks the Content subclass from the "type" field, and several labels map to
                    // one class: "partner", "memberBenefit" and "member_partner" all decode as
                    // Partner. An unrecognised label decodes to null. When writing, Moshi emits
                    // the first label registered for the class, so a Partner is written with
                    // "partner".
                    builder.add(
                        PolymorphicJsonAdapterFactory.of(ContentFeedResponseDto.Content::class.java, "type")
                            .withSubtype(ContentFeedResponseDto.Content.Partner::class.java, "partner")
                            .withSubtype(ContentFeedResponseDto.Content.Partner::class.java, "memberBenefit")
                            .withSubtype(ContentFeedResponseDto.Content.Partner::class.java, "member_partner")
                            .withSubtype(ContentFeedResponseDto.Content.Campaign::class.java, "campaign")
                            .withSubtype(ContentFeedResponseDto.Content.Campaign::class.java, "member_campaign")
                            .withSubtype(ContentFeedResponseDto.Content.Event::class.java, "member_event")
                            .withSubtype(ContentFeedResponseDto.Content.Contest::class.java, "contestMultipleChoice")
                            .withSubtype(ContentFeedResponseDto.Content.Contest::class.java, "member_contest")
                            .withSubtype(ContentFeedResponseDto.Content.Article::class.java, "article")
                            .withSubtype(ContentFeedResponseDto.Content.Article::class.java, "member_article")
                            .withDefaultValue(null)
                    )
                    // ModuleDto is keyed on "_type" rather than "type". An unrecognised module
                    // label, such as "quote", decodes to null instead of failing the enclosing
                    // response.
                    builder.add(
                        PolymorphicJsonAdapterFactory.of(ModuleDto::class.java, "_type")
                            .withSubtype(ModuleDto.Video::class.java, "video")
                            .withSubtype(ModuleDto.TextBlock::class.java, "textBlock")
                            .withSubtype(ModuleDto.FactsBlock::class.java, "factsBlock")
                            .withSubtype(ModuleDto.BulletListBlock::class.java, "bulletListBlock")
                            .withSubtype(ModuleDto.ImageList::class.java, "imageList")
                            .withSubtype(ModuleDto.ContentList::class.java, "contentList")
                            .withSubtype(ModuleDto.Banner::class.java, "banner")
                            .withDefaultValue(null)
                    )
                    // No default value is set for FeedItem, so an unrecognised "_type" label here
                    // throws JsonDataException and fails the enclosing read, unlike the two
                    // factories above.
                    builder.add(
                        PolymorphicJsonAdapterFactory.of(ModuleDto.ContentList.FeedItem::class.java, "_type")
                            .withSubtype(ModuleDto.ContentList.FeedItem.ExternalArticle::class.java, "externalArticle")
                            .withSubtype(
                                ModuleDto.ContentList.FeedItem.ContentMemberBenefit::class.java,
                                "contentMemberBenefit"
                            )
                            .withSubtype(ModuleDto.ContentList.FeedItem.ContentArticle::class.java, "contentArticle")
                            .withSubtype(ModuleDto.ContentList.FeedItem.ContentEvent::class.java, "contentEvent")
                            .withSubtype(ModuleDto.ContentList.FeedItem.ContentCampaign::class.java, "contentCampaign")
                    )
                    // Handles every remaining Kotlin class by reflection; added last so it never
                    // shadows the specific adapters registered above.
                    builder.addLast(KotlinJsonAdapterFactory())
                    return builder.build() as T
                }
                10 -> {
                    val retrofit = component.retrofitProvider.get()
                    return retrofit.create(PersonApi::class.java) as T
                }
                11 -> {
                    // Push token storage wraps the id 1 preference store; id 13 does the same for
                    // the auth state.
                    val securePrefs = component.securePrefsProvider.get()
                    return PushTokenRepository(securePrefs) as T
                }
                12 -> {
                    // preferencesStoreProvider, typed PermissionState, receives this HousingPrefs
                    // built on the application context.
                    val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.application).applicationContext
                    return HousingPrefs(appContext) as T
                }
                13 -> {
                    val securePrefs = component.securePrefsProvider.get()
                    return AuthStateStore(securePrefs) as T
                }
                14 -> {
                    // Passes the module's context as provided, not its applicationContext as ids
                    // 0, 12 and 27 do.
                    val auth = ApplicationContextModule_ProvideContextFactory.provideContext(component.application)
                    return AuthorizationService(auth) as T
                }
                15 -> {
                    // Follows the same one-API pattern as ids 17, 21, 24, 28, 30 and 32: each
                    // repository's API is bound to the id just after the repository's own.
                    val contentFeedApi = component.contentFeedApiProvider.get()
                    return ContentFeedRepository(contentFeedApi) as T
                }
                16 -> {
                    val retrofit = component.retrofitProvider.get()
                    return retrofit.create(ContentFeedApi::class.java) as T
                }
                17 -> {
                    val accessConfigApi = component.accessConfigApiProvider.get()
                    return AccessConfigRepository(accessConfigApi) as T
                }
                18 -> {
                    val retrofit = component.retrofitProvider.get()
                    return retrofit.create(AccessConfigApi::class.java) as T
                }
                19 -> {
                    val benefitApi = component.benefitApiProvider.get()
                    val medlemApi = component.medlemApiProvider.get()
                    // Alongside id 5, this is the only binding that takes two APIs: the benefit
                    // API and the MedlemApi that ids 5 and 23 also use.
                    return BenefitRepository(benefitApi, medlemApi) as T
                }
                20 -> {
                    val retrofit = component.retrofitProvider.get()
                    return retrofit.create(BenefitApi::class.java) as T
                }
                21 -> {
                    val memberServiceApi = component.memberServiceApiProvider.get()
                    return MemberServiceHolder(memberServiceApi) as T
                }
                22 -> {
                    val retrofit = component.retrofitProvider.get()
                    return retrofit.create(MemberServiceApi::class.java) as T
                }
                23 -> {
                    val medlemApi = component.medlemApiProvider.get()
                    // userRepositoryProvider receives this housing repository, built on the same
                    // MedlemApi binding as ids 5 and 19.
                    return HousingRepositoryImpl(medlemApi) as T
                }
                24 -> {
                    val zallaTraApi = component.zallaTraApiProvider.get()
                    return ZallaTraRepository(zallaTraApi) as T
                }
                25 -> {
                    val retrofit = component.retrofitProvider.get()
                    return retrofit.create(ZallaTraApi::class.java) as T
                }
                26 -> {
                    val personApi = component.personApiProvider.get()
                    return PersonApiHolder(personApi) as T
                }
                27 -> {
                    val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.application).applicationContext
                    val installationCallbackDialog = NotificationPermissionDialog()
                    // The dialog is constructed without arguments, and its application context is
                    // assigned through the property before the object is returned.
                    installationCallbackDialog.context = appContext
                    return installationCallbackDialog as T
                }
                28 -> {
                    val elteLinApi = component.elteLinApiProvider.get()
                    return ElteLinRepository(elteLinApi) as T
                }
                29 -> {
                    val retrofit = component.retrofitProvider.get()
                    return retrofit.create(ElteLinApi::class.java) as T
                }
                30 -> {
                    val statusApi = component.statusApiProvider.get()
                    return StatusRepository(statusApi) as T
                }
                31 -> {
                    val retrofit = component.retrofitProvider.get()
                    return retrofit.create(StatusApi::class.java) as T
                }
                32 -> {
                    val suggestApi = component.suggestApiProvider.get()
                    return SuggestRepository(suggestApi) as T
                }
                // 33 is the highest id handled. Any other id, such as 34 or a negative one, falls
                // to else and throws an AssertionError carrying that id.
                33 -> {
                    val retrofit = component.retrofitProvider.get()
                    return retrofit.create(SuggestApi::class.java) as T
                }
                else -> throw AssertionError(id)
            }
        }

    }
}
