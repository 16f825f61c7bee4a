package no.talvevex.obosapp.scenes.benefits

import android.preference.PreferenceManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
import stubs.review.ShadowReviewManagerFactory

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
        val preferences = PreferenceManager.getDefaultSharedPreferences(application)

        app.open("Hagerabatt hos Grønn Hage")
        assertNull(preferences.getString("dateForPreviousReviewAttempt", null))
        app.step("back")
        app.open("20 % på turutstyr")
        assertNull(preferences.getString("dateForPreviousReviewAttempt", null))
        app.step("back")
        // The launcher handed Remote Config's review rules (its defaults) over: the third open asks for a review.
        app.open("Boligkveld for førstegangskjøpere")
        assertEquals(1, ShadowReviewManagerFactory.takeLaunched())
        assertEquals(LocalDate.now().toString(), preferences.getString("dateForPreviousReviewAttempt", null))
        assertEquals(0, preferences.getInt("numberOfBenefitsOpened", -1))
    }
}
