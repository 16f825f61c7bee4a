/*
 * Tests the pre-emption screens of MainActivity for a signed-in member through MemberApp, checking
 * them against the server's ad data. The screens covered are the landing list, the ad search with
 * its filter, search and price fields, a single ad with its call, mail, follow, map and withdraw
 * actions, the registered list and the followed list. The openPreemption extension reaches each
 * screen by navigating straight to the pre-emption graph and then, when asked, to a destination
 * inside it. Some tests change server state first, or read it afterwards to see what the app sent.
 */
package no.talvevex.obosapp.scenes.preemption

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.profile.MemberApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import start.AppEnvironment
import stubs.server.l
import stubs.server.s

/**
 * Starts the app for a signed-in member and opens [destination] of the pre-emption graph, as the
 * housing tab's pre-emption card and then the landing page's links do.
 */
fun MemberApp.openPreemption(destination: Int, args: android.os.Bundle? = null) {
    // launch must come first, since main and its navController are used only after it.
    launch()
    // Navigating to the graph opens its start destination, the landing page. That is why
    // R.id.preemptions needs no second step, while other destinations are pushed on top with their
    // args.
    main.navController.navigate(R.id.preemptionNavigation)
    if (destination != R.id.preemptions) main.navController.navigate(destination, args)
    // One settle after both navigations lets the screen load its data before the test reads it.
    driver.settle()
}

/** G1, G2, G3, G5, G6: the pre-emption screens of a signed-in member, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PreemptionTests {
    private val app by lazy { MemberApp("preemption") }

    @After
    fun stop() = app.stop()

    /** Opens the search of the screen's toolbar, as a tap on its search icon does, and types [text]. */
    private fun search(item: Int, text: String) {
        // The item is found in the activity toolbar's menu. Expanding its action view does what a
        // tap on the icon does, and setQuery with submit false delivers only the text change.
        val menuItem = app.main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(item)
        menuItem.expandActionView()
        (menuItem.actionView as SearchView).setQuery(text, false)
        app.driver.settle()
    }

    /**
     * The case number reaches the ad destination as its caseNumber argument.
     */
    private fun openAd(caseNumber: String) = app.openPreemption(R.id.housingAd, bundleOf("caseNumber" to caseNumber))

    @Test
    fun landingListsTheOpenAdsAndOpensOne() {
        app.openPreemption(R.id.preemptions)
        app.assertShows("Sandakerveien 22", "Kalvedalsveien 8")
        // An ad past its deadline is not offered.
        assertFalse(app.shows("Uelands gate 61"))
        // A tap on the address opens the ad; the destination is checked before the ad's content.
        app.driver.step("tap:Sandakerveien 22")
        assertEquals(R.id.report_preemption_return_destination, app.main.navController.currentDestination?.id)
        app.assertShows("Borettslaget Solbakken")
    }

    @Test
    fun landingShowsEachAdWithItsBuildingPicture() {
        app.openPreemption(R.id.preemptions)
        // Only rows laid out on screen are children of the RecyclerView, and first throws if no
        // laid-out row's address starts with the street.
        val list = app.main.findViewById<RecyclerView>(R.id.recyclerView)
        val picture = { street: String ->
            val row = (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.housingad_address).text.startsWith(street) }
            shadowOf(row.findViewById<ImageView>(R.id.housingad_image).drawable).createdFromResId
        }
        assertEquals(R.drawable.housingad_row, picture("Gjønnesveien"))
        assertEquals(R.drawable.housingad_terraceblock, picture("Storgata"))
    }

    @Test
    fun theSearchCardOpensTheAdSearch() {
        app.openPreemption(R.id.preemptions)
        app.tap("Homes for pre-emption")
        assertEquals(R.id.brideDexFragment, app.main.navController.currentDestination?.id)
        app.assertShows("Storgata 12")
    }

    @Test
    fun searchNarrowsTheAdsAndSaysWhenNoneMatch() {
        app.openPreemption(R.id.housing_search_graph)
        app.assertShows("Sandakerveien 22", "Storgata 12", "Byåsveien 140")
        app.driver.step("tap:Filter")
        app.driver.step("tap:4+")
        // The filter's button reports the count before the filter closes; back closes it, and the
        // list then shows only the matching ads.
        app.assertShows("Show 2 homes")
        app.driver.step("back")
        app.assertShows("Gjønnesveien 8", "Byåsveien 140")
        assertFalse(app.shows("Sandakerveien 22"))

        // The text search applies on top of the room filter, and a street that matches nothing
        // brings up the empty message.
        search(R.id.toolbar_details_menu, "Byåsveien")
        app.assertShows("Byåsveien 140")
        assertFalse(app.shows("Gjønnesveien 8"))
        search(R.id.toolbar_details_menu, "Ingen slik gate")
        assertFalse(app.shows("Byåsveien 140"))
        app.assertShows("No homes match your filter")
    }

    @Test
    fun aTypedPriceNarrowsTheAds() {
        app.openPreemption(R.id.housing_search_graph)
        app.driver.step("tap:Filter")
        app.driver.step("type:0 kr=5000000")
        // The price applies when the field loses the focus to the other price field.
        app.driver.step("tap:10,000,000 kr")
        // Leaving the minimum field applies the price and drops the count to three; the button
        // then applies the filter.
        app.assertShows("Show 3 homes")
        app.driver.step("tap:Show 3 homes")
        app.assertShows("Bygdøy allé 40", "Gjønnesveien 8", "Byåsveien 140")
        assertFalse(app.shows("Sandakerveien 22"))

        // A cleared minimum applies the same way and brings the cheaper ads back.
        app.driver.step("tap:Filter")
        app.driver.step("type:5,000,000 kr=")
        app.driver.step("tap:10,000,000 kr")
        // Clearing the minimum restores the count to seven.
        app.assertShows("Show 7 homes")
    }

    @Test
    fun aMaximumPriceAlsoHoldsForAnAdWithoutDebt() {
        // Changes the server's ad data before openPreemption, so the app loads this ad with its
        // debt set to null.
        app.server.state.ads.first { it.s("caseNumber") == "501006" }["debt"] = null
        app.openPreemption(R.id.housing_search_graph)
        app.driver.step("tap:Filter")
        app.driver.step("type:10,000,000 kr=5000000")
        app.driver.step("tap:0 kr")
        // The count is read from the button before the filter is applied.
        app.assertShows("Show 4 homes")
        app.driver.step("tap:Show 4 homes")
        app.assertShows("Sandakerveien 22", "Storgata 12")
        assertFalse(app.shows("Byåsveien 140"))
    }

    @Test
    fun adShowsItsDataCallsMailsAndFollows() {
        openAd("501001")
        app.assertShows("Case number FR-24-1001", "Sagene - 0473 Oslo", "3 950 000 kr", "Borettslaget Solbakken", "Mona Lund")
        // The application's shadow records every started intent, and nextStartedActivity hands
        // them out in order.
        val started = shadowOf(app.application)
        app.click("Call")
        ShadowLooper.idleMainLooper()
        // The inner assertEquals checks the action inside let, and let then returns the data
        // string for the outer comparison.
        assertEquals("tel:22 11 22 33", started.nextStartedActivity.let { assertEquals(Intent.ACTION_DIAL, it.action); it.dataString })
        // The device has an e-mail app.
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:silje.ronning@radgiver.example"))
        // Registers an activity for the mail intent so that it resolves on this device.
        shadowOf(app.application.packageManager).addResolveInfoForIntent(mail, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "mail.example"; name = "Mail" }
        })
        app.click("Send e-mail")
        ShadowLooper.idleMainLooper()
        assertEquals("mailto:silje.ronning@radgiver.example", started.nextStartedActivity.let { assertEquals(Intent.ACTION_SENDTO, it.action); it.dataString })

        // Ola follows this ad already: the star unfollows it, and follows it again with the
        // explanation of notifications, which are off.
        AppEnvironment.notificationsOff()
        // A function, so each call reads the member's current server data.
        val starred = { app.server.state.member("ola").l("starredAds") }
        // clickMenuItem runs the activity's menu handling for the star item.
        shadowOf(app.main).clickMenuItem(R.id.star)
        app.driver.settle()
        assertFalse("501001" in starred())
        shadowOf(app.main).clickMenuItem(R.id.star)
        app.driver.settle()
        assertTrue("501001" in starred())
        app.assertShows("Turn on notifications")
    }

    @Test
    fun theMapTapWithoutAMapAppKeepsTheAdOpen() {
        openAd("501001")
        app.assertShows("Sagene - 0473 Oslo")
        // No app on this device handles geo links, and starting one that nothing handles fails.
        shadowOf(app.application).checkActivities(true)
        // With checkActivities(true), starting an intent that nothing handles throws; the check
        // below confirms that the ad is still shown afterwards.
        app.main.findViewById<android.view.View>(R.id.mapButton).performClick()
        ShadowLooper.idleMainLooper()
        app.assertShows("Sagene - 0473 Oslo")
    }

    @Test
    fun withdrawGoesThroughOnlyAfterTheConfirmDialog() {
        openAd("501002")
        app.driver.step("tap:Withdraw pre-emption")
        app.assertShows("Do you want to withdraw your pre-emption")
        app.driver.step("tap:Cancel")
        // Cancel sends nothing, so the server's withdrawals list stays empty.
        assertTrue(app.server.state.withdrawals.isEmpty())

        app.driver.step("tap:Withdraw pre-emption")
        app.driver.step("tap:Withdraw")
        // The dialog tells the result once the request has taken at least 2.5 s.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // Settles the screen after the three seconds so the result text is in place.
        app.driver.settle()
        assertEquals("501002", app.server.state.withdrawals.single().caseNumber)
        app.assertShows("Your pre-emption is withdrawn")
    }

    @Test
    fun registeredListSplitsActiveAndEarlierAndOpensOne() {
        app.openPreemption(R.id.registeredPreemptions)
        // The active page lists without headers; the earlier page groups by year.
        val lines = app.screen()
        // The first line made only of four digits marks the earlier page's first year header. If
        // there is none, earlier is -1, the range 0 until -1 is empty, and the first check fails.
        val earlier = lines.indexOfFirst { it.matches(Regex("\\d{4}")) }
        val at = { text: String -> lines.indexOfFirst { it.contains(text) } }
        // The joined screen lines are the failure message, so a failure shows the whole screen.
        assertTrue(lines.joinToString("\n"), at("Bygdøy allé 40") in 0 until earlier && at("Kalvedalsveien 8") in 0 until earlier)
        assertTrue(lines.joinToString("\n"), at("Uelands gate 61") > earlier && at("Fanaveien 77") > earlier)

        app.driver.step("tap:Bygdøy allé 40")
        app.assertShows("Case number FR-24-1002")
    }

    @Test
    fun followedAdsListAndSearch() {
        app.openPreemption(R.id.starredPreemptionsFragment)
        app.assertShows("Sandakerveien 22", "Bygdøy allé 40", "Storgata 12")
        assertFalse(app.shows("Kalvedalsveien 8"))
        // The followed list's search uses its own menu item id.
        search(R.id.action_search, "Storgata")
        app.assertShows("Storgata 12")
        assertFalse(app.shows("Sandakerveien 22"))
    }
}
