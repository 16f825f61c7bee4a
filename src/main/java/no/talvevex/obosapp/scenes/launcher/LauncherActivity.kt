/*
 * Decides where the app opens on launch: a deep link target, a navigation destination from a push,
 * MainActivity or OnboardingActivity. Each branch turns on viewModel.isAnalyticsEnabled(). While
 * that check is false, an http link is parked under deferred_deeplink in the PreferenceStore. A
 * later launch where the check passes resumes it. Remote Config loads alongside and only feeds the
 * review rules to ReviewManager.
 */
package no.talvevex.obosapp.scenes.launcher

import app.analytics.AnalyticsLogger
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager.MATCH_DEFAULT_ONLY
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.navigation.NavDeepLinkBuilder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.deeplink.AppUtils
import app.deeplink.DeepLinkResult.Http
import app.deeplink.DeepLinkResult.Notification
import app.deeplink.DeepLinks.parseDeepLink
import app.deeplink.DeepLinks.toDeepLinkIntent
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import launcher.BaseActivity
import launcher.LauncherViewModel
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.getBundle
import no.talvevex.obosapp.scenes.main.MainActivity
import no.talvevex.obosapp.scenes.onboarding.OnboardingActivity
import app.data.PreferenceStore
import app.data.ReviewManager

/**
 * This activity acts as a gatekeeper for pre-requisites for the [MainActivity],
 * and also initializes app configs from remote.
 */
class LauncherActivity : BaseActivity() {

    @Inject
    lateinit var securePrefsWrapper: PreferenceStore

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var reviewManager: ReviewManager

    @Inject
    lateinit var analyticsEventHelper: AnalyticsLogger

    /**
     * Only isAnalyticsEnabled() is used from it, and it gates every route below.
     */
    private val viewModel: LauncherViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Load all remote configs and set defaults.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            .addOnCompleteListener { handReviewConfig() }
        // This runs asynchronously and its result is only logged (fresh values hand the review rules
        // over again), so the routing below never waits for fresh config.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                val updated = task.isSuccessful && task.result
                Log.d("LauncherActivity", "Config params updated: $updated")
                if (updated) handReviewConfig()
            }
        val launchIntent = intent
        // A launch intent that parseDeepLink cannot read skips to the general routing at the end
        // of onCreate.
        if (launchIntent != null && parseDeepLink(launchIntent) != null) {
            val deepLink = parseDeepLink(launchIntent)!!
            if (deepLink is Http) {
                val state = viewModel.isAnalyticsEnabled()
                if (state) {
                    handleDeepLink(false, deepLink.uri)
                } else {
                    // The link is stored instead of followed. After onboarding, a launch whose
                    // check passes finds it at the deferred_deeplink read below.
                    securePrefsWrapper.putString("deferred_deeplink", deepLink.uri.toString())
                    Intent(this, OnboardingActivity::class.java).apply {
                        flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        AppUtils.startActivityAndFinish(this, this@LauncherActivity)
                    }
                }
                // Returning keeps the general routing below from starting a second activity.
                return
            } else if (deepLink is Notification) {
                val state = viewModel.isAnalyticsEnabled()
                if (state) {
                    val pushDataType =
                        deepLink.pushDataType
                    // When getBundle gives null, a fresh Bundle takes the push fields instead.
                    val bundle = pushDataType.getBundle() ?: Bundle()
                    val pushMeta =
                        deepLink.pushMeta
                    bundle.apply {
                        putString("screen", pushMeta.screen)
                        putString("title", pushMeta.title)
                        putString("analytics_id", pushMeta.analyticsId)
                        putString("push_url", pushMeta.pushUrl)
                        putBoolean("intent_from_data_push", true)
                    }
                    val getScreenValue =
                        pushDataType.screen
                    // Builds a PendingIntent that opens MainActivity at pushDataType.screen in
                    // obos_nav_graph, with the bundle as that destination's arguments.
                    val navPendingIntent: PendingIntent = NavDeepLinkBuilder(this).run {
                        setComponentName(ComponentName(this@LauncherActivity, MainActivity::class.java))
                        setGraph(R.navigation.obos_nav_graph)
                        setDestination(getScreenValue)
                        setArguments(bundle)
                        createPendingIntent()
                    }
                    navPendingIntent.send()
                    finish()
                    // Zero resources turn off the closing transition, so only the destination's
                    // appearance is seen.
                    overridePendingTransition(0, 0)
                    return
                }
            }
        }
        val state = viewModel.isAnalyticsEnabled()
        if (state) {
            val uriSTring = securePrefsWrapper.getString("deferred_deeplink")
            if (uriSTring != null) {
                val uri = Uri.parse(uriSTring)
                // This is true only when toDeepLinkIntent yields an intent and
                // queryIntentActivities finds at least one match with MATCH_DEFAULT_ONLY. A null
                // intent or an empty list gives false.
                val shouldSkipDeeplink = (
                    toDeepLinkIntent(uri)
                        ?.let {
                            val list = packageManager.queryIntentActivities(it, MATCH_DEFAULT_ONLY)
                            list.isNotEmpty()
                        } == true
                    )
                if (shouldSkipDeeplink) {
                    handleDeepLink(true, uri)
                } else {
                    // A deferred link that resolves to no activity is removed, so later launches
                    // no longer try it, and the app opens MainActivity instead.
                    securePrefsWrapper.remove("deferred_deeplink")
                    Intent(this@LauncherActivity, MainActivity::class.java).apply {
                        flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        AppUtils.startActivityAndFinish(this, this@LauncherActivity)
                    }
                }
            } else {
                Intent(this@LauncherActivity, MainActivity::class.java).apply {
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    AppUtils.startActivityAndFinish(this, this@LauncherActivity)
                }
            }
        } else {
            // When the launcher is not the root of its task, it only finishes. It does not start
            // onboarding with FLAG_ACTIVITY_CLEAR_TASK over the existing task.
            if (!isTaskRoot) {
                finish()
                return
            }
            Intent(this, OnboardingActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                AppUtils.startActivityAndFinish(this, this@LauncherActivity)
            }
        }
    }

    /**
     * Hands the in-app review rules (a JSON object in Remote Config) to the review manager; one
     * that does not parse leaves the rules it has.
     */
    private fun handReviewConfig() {
        // Called once the defaults are set and again when a fetch activates new values, so the
        // manager gets the freshest valid rules.
        try {
            reviewManager.applyConfig(JSONObject(remoteConfig.getString("in_app_review_config")))
        } catch (e: JSONException) {
            Log.e("LauncherActivity", "The in-app review config is no JSON object: $e")
        }
    }

    /**
     * Opens the intent that toDeepLinkIntent builds for the URI. deferred is true for a link read
     * back from deferred_deeplink and false for one from the launch intent, and it travels as
     * is_deferred_deeplink. Before starting, the URI is saved as original_deeplink and
     * deferred_deeplink is cleared, so the stored link is not replayed. When no intent can be
     * built, MainActivity opens in a new, cleared task instead.
     */
    fun handleDeepLink(deferred: Boolean, uri: Uri) {
        (
            toDeepLinkIntent(uri)
                ?.apply {
                    flags = flags or Intent.FLAG_ACTIVITY_NO_ANIMATION
                    putExtra("is_deferred_deeplink", deferred)
                    securePrefsWrapper.putString("original_deeplink", uri.toString())
                    securePrefsWrapper.remove("deferred_deeplink")
                    AppUtils.startActivityAndFinish(this, this@LauncherActivity)
                }
                ?: Intent(this@LauncherActivity, MainActivity::class.java).apply {
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    AppUtils.startActivityAndFinish(this, this@LauncherActivity)
                }
            )
    }
}
