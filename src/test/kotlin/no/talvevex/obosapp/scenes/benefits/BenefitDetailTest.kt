/*
 * Each test starts a fresh BenefitsApp with its own screens folder name, opens benefits by title,
 * and acts through step for text and tapIcon for icons. Assertions read either the screen's lines
 * or the stub server's member state, which proves an action reached the backend. @After stops the
 * app, so each test must assign app before anything can fail, or the lateinit read throws.
 */
package no.talvevex.obosapp.scenes.benefits

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.l
import stubs.server.o
import stubs.server.s

/** C2: each kind of benefit opens from the list with its own data, and acts. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BenefitDetailTest {
    /**
     * An empty rule: BenefitsApp launches the activities, and the rule only waits for idle and
     * finds nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var app: BenefitsApp

    @After
    fun stop() = app.stop()

    @Test
    fun eachKindOpensAndShowsItsData() {
        // The name picks the output folder, here target/screens/benefit-detail.
        app = BenefitsApp(compose, "benefit-detail")
        app.open("15 % på møbler hos Fjordlys Interiør")
        assertTrue(app.shows("Skriv inn koden i kassen på nett"))
        assertFalse(app.shows("Benefits are not available"))
        // Tapping the code itself must put it on the clipboard, which is read back through
        // ClipboardManager.
        app.step("tap:FJORD15")
        assertEquals("FJORD15", app.clipboard())
        // Going back returns to the list, so the next open can scroll to another title.
        app.step("back")

        app.open("Vårkampanje: 25 % på maling")
        assertTrue(app.shows("MAL25"))
        app.step("back")

        app.open("Sommerkonsert i parken")
        assertTrue(app.shows("Dørene åpner en halvtime før start."))
        assertTrue(app.shows("BILLETT10"))
        app.step("back")

        app.open("Vinn et helgeopphold på fjellet")
        assertTrue(app.shows("Hvor mange rom har hytta i premien?"))
        assertTrue(app.shows("Fire"))
    }

    @Test
    fun starringAndJoiningAContestReachTheBackendAndShowOnReturn() {
        app = BenefitsApp(compose, "benefit-actions")
        app.open("Hagerabatt hos Grønn Hage")
        // The star has no text, so it is found by its content description.
        app.tapIcon("Favourites")
        // Right after the tap, the backend state of member ola must list ben-p3 among its
        // favourites.
        assertTrue("ben-p3" in app.server.state.member("ola").l("favoriteBenefits"))
        app.step("back")
        app.tapIcon("Menu")
        assertTrue(app.shows("Hagerabatt hos Grønn Hage"))
        app.step("back")

        app.open("Vinn et helgeopphold på fjellet")
        app.step("tap:Fire")
        app.step("tap:Send")
        // The answer is stored under the contest id ben-k1, and the result must still show after
        // leaving and reopening the contest.
        assertEquals("Fire", app.server.state.member("ola").o("contestAnswers")?.s("ben-k1"))
        assertTrue(app.shows("Riktig svar!"))
        app.step("back")
        app.open("Vinn et helgeopphold på fjellet")
        assertTrue(app.shows("Riktig svar!"))
    }

    @Test
    fun aContestsBenefitsLinkOpensItsPartner() {
        app = BenefitsApp(compose, "contest-partner")
        app.open("Vinn et helgeopphold på fjellet")
        app.step("tap:Fire")
        app.step("tap:Send")
        // After sending an answer, the contest's link must lead to its partner's benefit, whose
        // code TOPP20 shows instead of the not-found message.
        app.step("tap:See more benefits")
        assertTrue(app.shows("TOPP20"))
        assertFalse(app.shows("Could not find this benefit."))
    }

    @Test
    fun aSecondTapOnTheStarUnstars() {
        app = BenefitsApp(compose, "benefit-unstar")
        app.open("20 % på turutstyr")
        app.tapIcon("Favourites")
        // The first tap stars the benefit and the second unstars it.
        app.tapIcon("Favourites")
        // The star is off again: its line no longer ends in ": on".
        assertTrue(app.shows("(Favourites)"))
        assertFalse("ben-p2" in app.server.state.member("ola").l("favoriteBenefits"))
        app.step("back")
        app.tapIcon("Menu")
        // Keeps the lines from the "Your favourites" heading down; joined, they become the failure
        // message, so the screen's text is printed if the check fails.
        val favourites = app.lines.dropWhile { !it.contains("Your favourites") }
        assertFalse(favourites.joinToString("\n"), favourites.any { it.contains("20 % på turutstyr") })
    }

    @Test
    fun aMemberWhoseBenefitsAreDeactivatedIsToldSoOnABenefit() {
        // Member siri's benefits are deactivated, and the message names the membership type.
        app = BenefitsApp(compose, "benefit-deactivated", member = "siri")
        app.open("Hagerabatt hos Grønn Hage")
        assertTrue(app.shows("Benefits are not available for your membership (Ungdomsmedlem)."))
    }
}
