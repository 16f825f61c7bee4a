/*
 * Before each test, starts a signed-in BenefitsApp on the benefits tab. Assertions go through
 * listed, which scrolls the list to a title and is false when the title cannot be reached or is
 * not shown. The first test narrows the list by a region and then by a search. The second gives a
 * search that no benefit matches.
 */
package no.talvevex.obosapp.scenes.benefits

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication

/** C1: the benefits tab lists the member's benefits, filtered by region and by a search. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BenefitsListTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var app: BenefitsApp

    @Before
    fun start() {
        app = BenefitsApp(compose, "benefits-list")
    }

    @After
    fun stop() = app.stop()

    @Test
    fun listFiltersByRegionAndBySearch() {
        assertTrue(app.listed("Hagerabatt hos Grønn Hage"))
        assertTrue(app.listed("15 % på møbler hos Fjordlys Interiør"))
        // A benefit hidden from the list stays out of it.
        assertFalse(app.listed("Medlemspris på innboforsikring"))

        // Here the control described "Favourites" opens the region choice, where Bergen is picked
        // and then applied with Show benefits.
        app.tapIcon("Favourites")
        app.step("tap:Bergen")
        app.step("tap:Show benefits")
        // Bergen's benefits and those without regions stay; Oslo's and Akershus' go.
        assertTrue(app.listed("Hagerabatt hos Grønn Hage"))
        assertTrue(app.listed("20 % på turutstyr"))
        assertFalse(app.listed("15 % på møbler hos Fjordlys Interiør"))
        assertFalse(app.listed("Sommerkonsert i parken"))

        // The type step takes a field label and, after the =, the text to enter.
        app.step("type:Search benefits=turutstyr")
        assertTrue(app.listed("20 % på turutstyr"))
        // The search applies on top of the Bergen filter: Hagerabatt passed the region check but
        // does not contain the word.
        assertFalse(app.listed("Hagerabatt hos Grønn Hage"))
    }

    @Test
    fun anEmptySearchResultShowsItsEmptyState() {
        app.step("type:Search benefits=ingenting slikt")
        assertTrue(app.shows("No benefits match your search."))
        // listed is false here whether the scroll finds nothing or the title is not shown.
        assertFalse(app.listed("Hagerabatt hos Grønn Hage"))
    }
}
