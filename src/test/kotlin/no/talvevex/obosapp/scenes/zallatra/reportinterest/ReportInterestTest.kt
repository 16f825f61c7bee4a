/*
 * Tests reporting interest in a project against the stub backend. reportInterest taps the
 * project's interest button, waits for the member's name from the contact-details fetch, sends the
 * lead, and returns the title of the finished screen. Success and a second report to the same
 * server, which ends in a conflict, are told apart by that title. The finished screen's button
 * must lead back to the project. A third test stops the backend before the fetch, and then checks
 * the loading view once the fetch has failed.
 */
package no.talvevex.obosapp.scenes.zallatra.reportinterest

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import no.talvevex.obosapp.R
import no.talvevex.obosapp.compose.components.ViewButton
import no.talvevex.obosapp.scenes.main.MainActivity
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.destination
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.idle
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.shown
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.texts
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.waitFor
import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.StubServer

/**
 * H6: reporting interest in a project: the member's contact details, the lead, and the finished
 * screen for success and for the lead errors the backend answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReportInterestTest {
    private lateinit var server: StubServer

    @Before
    fun startBackend() {
        server = ProjectsHarness.start()
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    /** Opens the project and reports interest in it; gives the finished screen's title. */
    private fun reportInterest(main: MainActivity): String {
        // The project is awaited first, so that the helper also works when called again after
        // returning from the finished screen.
        waitFor("the project") { main.destination() == R.id.zallaTra && main.shown<ZallaTraFragment>().binding?.titleText?.text?.toString() == "Solsikkehagen" }
        main.shown<ZallaTraFragment>().binding!!.interestButton.onClick()
        waitFor("the member's contact details") {
            // A filled-in name shows that the contact details have arrived, so the lead is sent
            // with them.
            main.destination() == R.id.zallaTraReportInterestFragment &&
                main.shown<ZallaTraReportInterestFragment>().requireView().findViewById<TextView>(R.id.text_view_name).text.isNotEmpty()
        }
        main.shown<ZallaTraReportInterestFragment>().requireView().findViewById<ViewButton>(R.id.view_button).onClick()
        waitFor("the finished screen") { main.destination() == R.id.zallaTraReportInterestFinishedFragment }
        // Idling lets the finished screen bind its title before it is read.
        idle(300)
        return main.shown<ZallaTraReportInterestFinishedFragment>().requireView().findViewById<TextView>(R.id.title).text.toString()
    }

    private fun openProject(): MainActivity = ProjectsHarness.launch(
        Intent(Intent.ACTION_VIEW, Uri.parse("example-app-internal://housing-project?id=prj-1"), ProjectsHarness.app, MainActivity::class.java)
    )

    @Test
    fun reportingInterestSendsTheLeadAndFinishes() {
        val main = openProject()
        val title = reportInterest(main)
        // The first report on a fresh backend gives the success title.
        assertEquals(main.getString(R.string.report_interest_finished_success_title), title)
        // The finished screen closes back to the project.
        main.shown<ZallaTraReportInterestFinishedFragment>().requireView().findViewById<ViewButton>(R.id.button).onClick()
        // The finished screen's button must pop back to the project itself.
        waitFor("the project again") { main.destination() == R.id.zallaTra }
    }

    @Test
    fun reportingTwiceShowsTheConflict() {
        val main = openProject()
        // The first report must succeed, so that the second one is the repeat.
        assertEquals(main.getString(R.string.report_interest_finished_success_title), reportInterest(main))
        main.shown<ZallaTraReportInterestFinishedFragment>().requireView().findViewById<ViewButton>(R.id.button).onClick()
        waitFor("the project again") { main.destination() == R.id.zallaTra }

        val title = reportInterest(main)
        // The second lead for the same member and project on the same server run gives the
        // conflict title.
        assertEquals(main.getString(R.string.report_interest_finished_conflict_title), title)
        val screen = main.shown<ZallaTraReportInterestFinishedFragment>().requireView().texts()
        // Besides the title the screen must show at least one more text, and the texts are listed
        // if it doesn't.
        assertTrue(screen.toString(), screen.size >= 2)
    }

    @Test
    fun aFailedContactDetailsFetchHidesTheLoadingView() {
        val main = openProject()
        // The project is loaded before the server stops, so only the contact-details fetch fails.
        waitFor("the project") { main.destination() == R.id.zallaTra && main.shown<ZallaTraFragment>().binding?.titleText?.text?.toString() == "Solsikkehagen" }
        // The backend is gone, so the member's contact details can't be fetched.
        server.stop()
        main.shown<ZallaTraFragment>().binding!!.interestButton.onClick()
        waitFor("the failed fetch") {
            main.destination() == R.id.zallaTraReportInterestFragment &&
                main.shown<ZallaTraReportInterestFragment>().viewModel.personState.value is PersonState.Empty
        }
        // Gone or invisible both pass; only a visible loading view fails.
        assertNotEquals(View.VISIBLE, main.shown<ZallaTraReportInterestFragment>().binding!!.loadingView.visibility)
    }
}
