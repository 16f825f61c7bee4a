/*
 * Starts the stub environment, builds ForceUpdateActivity on its own and clicks its button. It
 * then checks that the started intent carries the market URI for the running application's
 * package.
 */
package no.talvevex.obosapp.scenes.appoutdated

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import start.AppEnvironment

/**
 * J1: the update screen that a 412 opens (app.data.DataLayerTest and app.base.BaseBindingFragmentTest
 * follow the 412 there) sends the member to the app's store page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LazyApplication(LazyApplication.LazyLoad.ON)
class ForceUpdateTest {
    @Test
    fun updateButtonOpensTheStorePage() {
        val server = AppEnvironment.start(framesWithTime = true)
        val application = RuntimeEnvironment.getApplication()
        // setup() brings the activity to resumed, so its binding is inflated before the click.
        val update = Robolectric.buildActivity(ForceUpdateActivity::class.java).setup().get()

        update.binding.button.performClick()
        // The URI is built from the runtime packageName, so it follows whatever application id the
        // test build has.
        assertEquals(Uri.parse("market://details?id=" + application.packageName), shadowOf(application).nextStartedActivity.data)
        server.stop()
    }
}
