package no.talvevex.obosapp.scenes.preemption

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.core.os.bundleOf
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.profile.MemberApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.camera.DeviceCamera

/** G4: reporting a pre-emption from an ad, with a picked file and a photo as funding evidence. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReportPreemptionTest {
    private var member = "ola"
    private val app by lazy { MemberApp("report-preemption", member) }

    @After
    fun stop() = app.stop()

    /** From the ad of Sandakerveien 22 to the step that takes the funding evidence. */
    private fun toFundingEvidence() {
        // Animations play as on a device with the default animation scale (the sending animation's end leads on).
        Settings.Global.putFloat(app.application.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
        app.openPreemption(R.id.housingAd, bundleOf("caseNumber" to "501001"))
        // Android shows the window of the resumed activity; Robolectric leaves it marked as gone,
        // and the sending animation waits for a shown window.
        val root = app.main.window.decorView.parent
        root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, true)
        app.driver.settle()
        DeviceCamera.install()
        shadowOf(app.application).grantPermissions(Manifest.permission.CAMERA)
        app.driver.step("tap:Report pre-emption")
        app.assertShows("Step 1 of 4")
        app.driver.step("tap:Confirm")
        app.assertShows("Step 2 of 4")
        app.driver.step("tap:Confirm")
        app.assertShows("Step 3 of 4")
    }

    /** Picks [file] in the system picker that "Add a file" opens. */
    private fun attach(file: File) {
        app.driver.step("tap:Add a file")
        val activity = shadowOf(app.main)
        val request = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(DeviceCamera.offer(app.application, file)))
        app.driver.settle()
    }

    private fun file(name: String, size: Int) = File.createTempFile("evidence", null).resolveSibling(name).apply {
        writeBytes(ByteArray(size) { (it % 251).toByte() })
        deleteOnExit()
    }

    @Test
    fun aReportWithAFileAndAPhotoReachesTheBackend() {
        toFundingEvidence()
        attach(file("Finansieringsbevis.pdf", 2048))
        app.assertShows("finansieringsbevis.pdf")

        val picture = File.createTempFile("picture", ".jpg").apply { deleteOnExit() }
        ImageIO.write(BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", picture)
        DeviceCamera.setPicture(picture)
        app.driver.step("tap:Take a photo")
        app.driver.step("tap:Take photo")
        app.driver.step("tap:Use photo")
        app.assertShows("Step 3 of 4", "finansieringsbevis.pdf")

        app.driver.step("tap:Next")
        app.assertShows("Step 4 of 4")
        app.driver.step("tap:I accept the terms of pre-emption")
        app.driver.step("tap:Send report")
        // The sent screen follows the request (2.5 s at least) and the end of the animation (12 s).
        repeat(30) {
            if (!app.shows("Report sent")) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                app.driver.settle()
            }
        }
        app.assertShows("Report sent", "FR-24-1001")

        val report = app.server.state.reports.single()
        assertEquals("501001", report.caseNumber)
        assertEquals(listOf("PDF", "JPEG"), report.files.map { it.fileType })
        assertEquals(2048, report.files[0].data.size)
        // The photo went through the app's own encoding: a JPEG again.
        assertTrue(report.files[1].data.take(2) == listOf(0xFF.toByte(), 0xD8.toByte()))

        app.driver.step("tap:See my pre-emptions")
        app.assertShows("Sandakerveien 22")
    }

    @Test
    fun filesOverTenMegabytesInAllAreRefused() {
        toFundingEvidence()
        attach(file("stor.pdf", 8_000_000))
        app.assertShows("The files can be at most 10 MB in all")
        assertTrue(!app.shows("stor.pdf"))
    }

    @Test
    fun turningThePhoneWithTheAbortDialogOpenKeepsTheReport() {
        toFundingEvidence()
        app.driver.step("tap:Abort report")
        app.assertShows("Abort the report?")
        app.main.recreate()
        // Robolectric's recreate ends with a focus change on a window it keeps hidden; the app is through by then.
        try { app.driver.settle() } catch (e: NullPointerException) { }
        app.assertShows("Step 3 of 4")
    }

    @Test
    fun aRefusedReportShowsItsError() {
        // Kari has no membership: the backend refuses her report with 400.
        member = "kari"
        toFundingEvidence()
        app.driver.step("tap:Next")
        app.driver.step("tap:I accept the terms of pre-emption")
        app.driver.step("tap:Send report")
        assertTrue(app.server.state.reports.isEmpty())
        app.assertShows("The report could not be sent")
    }
}
