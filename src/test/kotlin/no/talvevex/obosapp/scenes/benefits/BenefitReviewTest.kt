package no.talvevex.obosapp.scenes.benefits

import android.preference.PreferenceManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.di.AppComponent
import app.di.InjectableApplication
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import org.threeten.bp.LocalDate

/**
 * J3: opening benefits counts towards the in-app review; the open that reaches the remote
 * config's limit requests the review and starts the pause before the next one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BenefitReviewTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var app: BenefitsApp

    @Before
    fun start() {
        app = BenefitsApp(compose, "benefit-review")
    }

    @After
    fun stop() = app.stop()

    @Test
    fun theBenefitOpenThatReachesTheLimitRequestsTheReview() {
        val application = RuntimeEnvironment.getApplication()
        val component = (application as InjectableApplication).generatedComponent() as AppComponent
        component.sessionStoreProvider.get().applyConfig(
            JSONObject(
                """{"show_in_app_review": true, "minimum_build_number": 100, "minimum_days_between_review_dialog": 30,
                   "benefit_open": {"limit": 2, "enabled": true}, "housing_project_open": {"limit": 5, "enabled": false}}"""
            )
        )
        val preferences = PreferenceManager.getDefaultSharedPreferences(application)

        app.open("Hagerabatt hos Grønn Hage")
        assertNull(preferences.getString("dateForPreviousReviewAttempt", null))
        app.step("back")
        app.open("20 % på turutstyr")
        assertEquals(LocalDate.now().toString(), preferences.getString("dateForPreviousReviewAttempt", null))
        assertEquals(0, preferences.getInt("numberOfBenefitsOpened", -1))
    }
}
