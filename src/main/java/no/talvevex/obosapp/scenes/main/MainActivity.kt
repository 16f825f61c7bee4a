/*
 * Hosts the bottom-tab navigation and wires it to a NavHostFragment whose graph starts at the
 * feed. onCreate applies the analytics opt-in, starts the contact verification request and the
 * invoice fetch, and then collects both states while the activity is at least STARTED.
 * VerificationStatusCollector and BadgeCountCollector read navController, bottomNavigation and
 * invoiceViewModel back from this activity. Tab clicks go through custom menu listeners that pop
 * the current destination before navigating, and launches from pushes or http deep links are
 * logged. onResume keeps the stored push token in line with the notification permission.
 */
package no.talvevex.obosapp.scenes.main

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.compose.runtime.snapshotFlow
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.pelnotra.PelnoTraViewModel
import core.BindingActivity
import app.main.MainActivityViewModel
import app.melvolin.InvoiceViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import no.talvevex.obosapp.R
import no.talvevex.obosapp.databinding.ActivityMainBinding
import no.talvevex.obosapp.di.ObosMedlemApplication
import app.data.PersonRepository
import app.data.PreferenceStore
import app.data.PushTokenService
import app.data.PushTokenStore
import app.deeplink.Resource
import app.deeplink.isRefreshing

class MainActivity : BindingActivity<ActivityMainBinding>() {
    /**
     * Read once at construction from the top-level getter and returned by bindingInflater().
     */
    private val inflateBinding: (LayoutInflater) -> ActivityMainBinding = MainActivityBindingInflater
    /**
     * Serves as containerId() and as the id for every NavHostFragment lookup in this class, so
     * these lookups all use one id.
     */
    private val navHostId = 2131296975
    private val tag = "MainActivity"

    @Inject
    lateinit var obosFirebaseMessagingService: PushTokenService
    @Inject
    lateinit var accountService: PushTokenStore
    @Inject
    lateinit var personRepository: PersonRepository
    @Inject
    lateinit var logger: AnalyticsLogger
    /**
     * Shared instance held by ObosMedlemApplication; onCreate sets its opt-out flag and tracks
     * deep link opens on it.
     */
    private val amplitude = ObosMedlemApplication.amplitude
    @Inject
    lateinit var securePrefsWrapper: PreferenceStore
    private val mainActivityViewModel: MainActivityViewModel by viewModels()
    val pelnoTraViewModel: PelnoTraViewModel by viewModels()
    override fun bindingInflater(): (LayoutInflater) -> ActivityMainBinding = inflateBinding
    override fun containerId(): Int = navHostId
    /**
     * Null until onCreate assigns it; BadgeCountCollector returns early while it is null.
     */
    var bottomNavigation: BottomNavigationView? = null
/**
 * Set in onCreate before any collector or tab listener reads it; VerificationStatusCollector
 * navigates with it.
 */
lateinit var navController: NavController
    val invoiceViewModel: InvoiceViewModel by viewModels()
    val parentContainerFrameLayout get() = binding.parentContainer
override fun onCreate(savedInstanceBundle: Bundle?
) {
    super.onCreate(savedInstanceBundle)
    // The container must already hold a NavHostFragment here, because the cast throws otherwise,
    // including when the lookup returns null.
    val navHostFragment = supportFragmentManager.findFragmentById(navHostId) as NavHostFragment
     navController = navHostFragment.navController
    val dashboardGraph = navController.navInflater.inflate(R.navigation.obos_nav_graph)
    dashboardGraph.setStartDestination(R.id.feedFragment)
    logger.logEvent2(AnalyticsEvent.SELECT_TAB, hashMapOf("tabName" to "ContentFeed"))
    // The graph is set only after its start destination is changed, so the first screen shown is
    // the feed, matching the SELECT_TAB event logged above.
    navController.setGraph(dashboardGraph, null)
    title = null
// The stored analytics choice drives both trackers in opposite form: false turns logger collection
// off and sets Amplitude optOut to true.
val enable = securePrefsWrapper.isAnalyticsEnabled()
            logger.setCollectionEnabled(enable)
                amplitude.configuration.optOut = !enable
        // Fetch the contact info verification status unless a request is already running
        if (!pelnoTraViewModel.verificationContactStatus.value.isRefreshing()) {
            // Loading is shown in the view model's own scope, which outlives this activity;
            // launchRequest gets the fetch, loaded and failed handlers.
            pelnoTraViewModel.viewModelScope.launch { pelnoTraViewModel.showLoading() }
            pelnoTraViewModel.launchRequest(
                { pelnoTraViewModel.fetchVerificationStatus(it) },
                { pelnoTraViewModel.onVerificationStatusLoaded(it) },
                { pelnoTraViewModel.onVerificationStatusFailed(it) }
            )
        }
lifecycleScope.launch {
    // flowWithLifecycle stops collecting below STARTED and restarts on return, and snapshotFlow
    // emits the current value on each restart, so the collector can see the same status again.
    snapshotFlow { pelnoTraViewModel.verificationContactStatus.value }
        .flowWithLifecycle(this@MainActivity.lifecycle, Lifecycle.State.STARTED)
        .collect(VerificationStatusCollector(this@MainActivity))
}

    // Assigned before the badge collector is launched; collection only begins once the activity
    // reaches STARTED.
    bottomNavigation = binding.bottomNavigation
    invoiceViewModel.fetchInvoices(false)

lifecycleScope.launch {
    snapshotFlow { invoiceViewModel.invoicesState.value }
        .flowWithLifecycle(this@MainActivity.lifecycle, Lifecycle.State.STARTED)
        .collect(BadgeCountCollector(this@MainActivity))
}

// findViewById returns the first matching view, so only one item's large label loses its padding.
bottomNavigation?.findViewById<TextView>(R.id.navigation_bar_item_large_label_view)?.setPadding(0,0,0,0)

        binding.bottomNavigation.setupWithNavController(navController)
// Reselecting the feed tab pops back to the existing feed entry and keeps it (inclusive false);
// reselecting any other tab does nothing here.
binding.bottomNavigation.setOnItemReselectedListener{    val navController = (supportFragmentManager.findFragmentById(navHostId) as NavHostFragment).navController
    if(it.itemId==R.id.feedFragment)
    navController.popBackStack(R.id.feedFragment,false)

}
    // Each item gets its own click listener: pop the current destination, then navigate to the
    // tapped tab.
    val menu = binding.bottomNavigation.menu
    for (i in 0 until menu.size()) {
        menu.getItem(i).setOnMenuItemClickListener {
            // Leaving a screen opened from another tab for the feed pops one extra entry before the
            // switch below; a tab's root alone is left for the switch to pop.
            if((it.itemId==R.id.feedFragment) && navController.currentDestination?.id!=R.id.feedFragment && navController.previousBackStackEntry != null)
                navController.popBackStack()
            val navHostFragment =
                supportFragmentManager.findFragmentById(navHostId) as NavHostFragment
            val navController = navHostFragment.navController
            when (it.itemId) {
                R.id.feedFragment -> {
                    // Example: with the stack feed, invoices, detail, a feed tap pops detail
                    // above, this pop removes invoices, leaving feed, and navigate then opens
                    // feedFragment.
                    navController.popBackStack(
                        navController.currentDestination?.id!!,
                        inclusive = true
                    )
                    navController.navigate(R.id.feedFragment)
                }
                R.id.invoicesScreen -> {
                    // Only the current destination is removed, so any entries beneath it stay
                    // below the newly opened tab.
                    navController.popBackStack(
                        navController.currentDestination?.id!!,
                        inclusive = true
                    )
                    navController.navigate(R.id.invoicesScreen)
                }
                R.id.familyFragment -> {
                    navController.popBackStack(
                        navController.currentDestination?.id!!,
                        inclusive = true
                    )
                    navController.navigate(R.id.familyFragment)
                }
                R.id.newsFragment -> {
                    navController.popBackStack(
                        navController.currentDestination?.id!!,
                        inclusive = true
                    )
                    navController.navigate(R.id.newsFragment)
                }
                R.id.moreFragment -> {
                    navController.popBackStack(
                        navController.currentDestination?.id!!,
                        inclusive = true
                    )
                    navController.navigate(R.id.moreFragment)
                }
            }
            // Returning true consumes the click for the five tab ids; any other id returns false
            // and is left to the menu's default handling.
            when (it.itemId) {
                R.id.feedFragment, R.id.invoicesScreen, R.id.familyFragment, R.id.newsFragment, R.id.moreFragment -> {
                    true
                }
                else -> false
            }
        }
    }
// Push data arrives in the bundle under the navigation deep link extras key; without that bundle
// nothing is logged.
intent?.extras?.getBundle("android-support-nav:controller:deepLinkExtras")?.let { bundle ->
    //This block checks if the intent originated from a data push.
    //It will then log an event to CRM.
    if (bundle.getBoolean("intent_from_data_push", false)) {
        // Clearing the flag and writing the bundle back into the intent means a later onCreate
        // with the same intent, such as after recreation, doesn't log the push again.
        bundle.putBoolean("intent_from_data_push", false)
        intent?.putExtra("android-support-nav:controller:deepLinkExtras", bundle)
        // Missing keys fall back to empty strings, so each event carries all its fields.
        val pushId = bundle.getString("screen", "")
        val analyticsId = bundle.getString("analytics_id", "")
        val pushTitle = bundle.getString("title", "")
        val pushUrl = bundle.getString("push_url", "")
        // A non-empty push_url goes to Amplitude as a deep link open plus CRM_PUSH_OPEN; otherwise
        // PUSH_OPEN carries id, title and screen.
        if (pushUrl.isNullOrEmpty().not()) {
            amplitude.track("[Amplitude] Deep Link Opened", mapOf("[Amplitude] Link URL" to pushUrl))
            logger.logEvent2(AnalyticsEvent.CRM_PUSH_OPEN, hashMapOf("push_url" to pushUrl))
        } else {
            logger.logEvent2(AnalyticsEvent.PUSH_OPEN, hashMapOf("analytics_id" to analyticsId,
                "push_title" to pushTitle,
                "screen" to pushId
            ))
        }
    }
}

    //This block logs an event that the application has been opened via a http deeplink.
    if (intent?.extras?.getBoolean("http_deeplink") == true) {
        val uri = intent?.data
        if (uri != null) {
            var url = "/" + uri.toString().removePrefix("${uri.scheme}://")
            if (url.length > 100) url = url.substring(0, 100)
            logger.logEvent2(
                AnalyticsEvent.DEEPLINK_OPEN,
                hashMapOf("url" to url,
                    "is_deferred" to (intent?.extras?.getBoolean("is_deferred_deeplink") ?: false))
            )
        }
    }
    }
    /**
     * Runs on every resume, so a notification permission changed in system settings in the
     * meantime is picked up.
     */
    override fun onResume() {
        super.onResume()
        val contentAreFine = NotificationManagerCompat.from(this).areNotificationsEnabled()
        lifecycleScope.launch {
            try {
                // Auto-init follows the permission, so Firebase token generation is off while
                // notifications are disabled.
                obosFirebaseMessagingService.firebaseMessaging.isAutoInitEnabled = contentAreFine
                val storedPushToken = accountService.getPushToken()
                val firebasePushToken = obosFirebaseMessagingService.getPushToken()
                // Allowed with a changed token sends and stores the new one; denied with a stored
                // token sends null and clears it; otherwise, with analytics set and enabled, the
                // current value is resent. Example: allowed, equal tokens, analytics on sends the
                // same token again.
                if (contentAreFine && firebasePushToken != storedPushToken) { // Has granted notifications permission, store the Push token
                    mainActivityViewModel.setPushToken(firebasePushToken)
                    accountService.savePushToken(firebasePushToken)
                } else if (!contentAreFine && storedPushToken != null) {
                    mainActivityViewModel.setPushToken(null)
                    accountService.clearPushToken()
                } else if (mainActivityViewModel.preferenceStore.let { it.hasAnalyticsSetting() && it.isAnalyticsEnabled() })
                    mainActivityViewModel.setPushToken(if(contentAreFine) firebasePushToken else null)
            } catch (e: Exception) {
                // Failures are only logged; the next resume runs the check again.
                Log.e(tag, "Not able to update analytics preferences, got, got $e")
            }
        }
    }
}
