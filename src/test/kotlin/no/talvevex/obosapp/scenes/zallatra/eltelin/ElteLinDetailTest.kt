/*
 * Walks from a project's deep link, through its units list, to the detail screen of one unit, and
 * checks what that screen shows and what it opens. openUnit does the full path that every test
 * needs. It launches on prj-1, waits for the project title, taps the units button, waits for the
 * list rows, clicks the unit's row and waits until the detail title names that unit. The tests
 * then read the detail fragment's binding and its price-model adapter. They also read the intents
 * that the shadow activity records for the gallery, the documents, the purchase link and the
 * confirmation flow.
 */
package no.talvevex.obosapp.scenes.zallatra.eltelin

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import no.talvevex.obosapp.R
import no.talvevex.obosapp.compose.components.ViewButton
import no.talvevex.obosapp.scenes.imageviewer.ImageViewerActivity
import no.talvevex.obosapp.scenes.main.MainActivity
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.clickRow
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.destination
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.idle
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.shown
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.waitFor
import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.confirmation.ElteLinConfirmationFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.StubServer

/**
 * H5: one unit for sale: images, key information, price models with the part-ownership share,
 * documents, and buying it through the confirmation screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ElteLinDetailTest {
    private lateinit var server: StubServer

    @Before
    fun startBackend() {
        server = ProjectsHarness.start()
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    /** From the project's units, opens [unitNumber]: A-304 has part ownership at 50 % or 75 %, A-101 none (null). */
    private fun openUnit(unitNumber: String = "A-304"): Pair<MainActivity, ElteLinDetailFragment> {
        // The same explicit deep-link intent as the project tests, so each test starts from a
        // fresh activity on prj-1.
        val main = ProjectsHarness.launch(
            Intent(Intent.ACTION_VIEW, Uri.parse("example-app-internal://housing-project?id=prj-1"), ProjectsHarness.app, MainActivity::class.java)
        )
        waitFor("the project") { main.destination() == R.id.zallaTra && main.shown<ZallaTraFragment>().binding?.titleText?.text?.toString() == "Solsikkehagen" }
        main.shown<ZallaTraFragment>().binding!!.unitsButton.onClick()
        // Waiting for more than one laid-out row means clickRow searches a filled list rather than
        // one still loading.
        waitFor("the units") { main.destination() == R.id.salesAssignmentsFragment && main.shown<SalesAssignmentsFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view).childCount > 1 }
        // clickRow scrolls through the adapter positions until it finds the row showing the unit
        // number, and fails listing the texts it saw.
        main.shown<SalesAssignmentsFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view).clickRow(unitNumber)
        waitFor("the unit") {
            // Matching the title to the unit number makes sure the clicked unit's data, not only
            // the screen, has arrived.
            main.destination() == R.id.elteLinDetailFragment && main.shown<ElteLinDetailFragment>().binding?.unitNumberTitle?.text?.toString() == unitNumber
        }
        // The activity is returned too, because the tests read started intents and destinations
        // from it.
        return main to main.shown()
    }

    @Test
    fun theUnitShowsItsSectionsAndThePartOwnershipShareMoves() {
        val (main, unit) = openUnit()
        val binding = unit.binding!!
        // The sales stage text comes from the stub's data for A-304.
        assertEquals("Byggetrinn 1", binding.salesStageText.text.toString())
        assertTrue(binding.keyInfoList.adapter!!.itemCount > 0)
        assertEquals(View.VISIBLE, binding.documentsLayout.visibility)
        assertEquals(View.VISIBLE, binding.agentsSection.visibility)

        // Full price first, then part ownership.
        val prices = unit.priceModelAdapter!!
        // The regular full-price model must be first, so part ownership has an index above zero.
        assertTrue(prices.items[0] is PriceModelItem.RegularItem)
        val partOwnership = prices.items.indexOfFirst { it is PriceModelItem.PartOwnershipItem }
        assertTrue(partOwnership > 0)
        // The child index is used as the adapter position, which holds while every card up to it
        // is laid out in the list.
        val card = binding.priceModelList.getChildAt(partOwnership)
        // Tapping the card's bottom area opens its footer, and idling lets that change lay out.
        card.findViewById<View>(R.id.bottom_layout).performClick()
        idle(300)
        // The card is looked up again after idling, in case the adapter has re-bound its view.
        val opened = binding.priceModelList.getChildAt(partOwnership)
        assertEquals(View.VISIBLE, opened.findViewById<View>(R.id.footer_layout).visibility)
        // The opened card starts at the lower of A-304's two shares, 50 %.
        assertEquals("50%", opened.findViewById<TextView>(R.id.value_four).text.toString())

        // Moving the slider towards 75 % snaps to the 75 % share and its price.
        val slider = opened.findViewById<Slider>(R.id.value_slider)
        // Setting the value alone is not a user change, so the D-pad key then moves the slider as
        // a user would; from 70 the test expects it to settle on the 75 % share.
        slider.value = 70f
        slider.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        idle(300)
        // The adapter's ownershipPercent holds the chosen share, compared exactly at 75.0.
        assertEquals(75.0, prices.ownershipPercent!!, 0.0)
        val moved = binding.priceModelList.getChildAt(partOwnership)
        assertEquals("75%", moved.findViewById<TextView>(R.id.value_four).text.toString())
    }

    @Test
    fun aUnitWithNoPartOwnershipValueOpens() {
        // A-101 has no part-ownership value, so its page must open without one.
        val (_, unit) = openUnit("A-101")
        assertEquals(View.VISIBLE, unit.binding!!.documentsLayout.visibility)
        // With no share there must be no part-ownership card at all, only the other price models.
        assertTrue(unit.priceModelAdapter!!.items.none { it is PriceModelItem.PartOwnershipItem })
    }

    @Test
    fun theGalleryAndTheDocumentsOpen() {
        val (main, unit) = openUnit()
        val binding = unit.binding!!
        // As on the project screen, the pages sit in the pager's inner RecyclerView.
        val pages = binding.imagePager.getChildAt(0) as RecyclerView
        pages.getChildAt(0).performClick()
        // Here the viewer is started for a result, so it is read from the for-result queue, not
        // from nextStartedActivity.
        val viewer = shadowOf(main).nextStartedActivityForResult
        assertEquals(ComponentName(main, ImageViewerActivity::class.java), viewer.intent.component)
        // The viewer answers with the last image shown; the gallery follows.
        shadowOf(main).receiveResult(viewer.intent, 101, Intent().putExtra("key_last_known_index", 1))
        // Idling lets the pager move to the index the viewer handed back.
        idle(300)
        // Index 1 is the index the test's result handed back.
        assertEquals(1, binding.imagePager.currentItem)

        // The first document row opens its file outside the app with a VIEW intent.
        binding.documentsList.getChildAt(0).performClick()
        val document = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, document.action)
        assertEquals("https://docs.example/sa-102/salgsoppgave.pdf", document.data.toString())
    }

    @Test
    fun buyingGoesThroughTheConfirmation() {
        val (main, unit) = openUnit()
        // The bid layout must be visible before its button is pressed.
        assertEquals(View.VISIBLE, unit.binding!!.bidLayout.visibility)
        unit.binding!!.button.onClick()
        // Only the destination is awaited; the confirmation's texts are read once it is shown.
        waitFor("the confirmation") { main.destination() == R.id.elteLinConfirmationFragment }
        val confirmation = main.shown<ElteLinConfirmationFragment>().requireView()
        // The confirmation names the unit and then the project, joined by a comma and a space.
        assertEquals("A-304, Solsikkehagen", confirmation.findViewById<TextView>(R.id.unit_text).text.toString())

        // The purchase button opens the bidding page for this unit outside the app.
        confirmation.findViewById<ViewButton>(R.id.purchase_button).onClick()
        val purchase = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, purchase.action)
        assertEquals("https://bud.example/sa-102", purchase.data.toString())

        // Closing the confirmation must lead back to the unit's detail screen, not further back.
        confirmation.findViewById<View>(R.id.close_button).performClick()
        waitFor("the unit again") { main.destination() == R.id.elteLinDetailFragment }
    }
}
