package no.talvevex.obosapp.scenes.zallatra.talvavio

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import no.talvevex.obosapp.R
import no.talvevex.obosapp.compose.components.ViewCard
import no.talvevex.obosapp.scenes.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import start.AppEnvironment
import start.MemberSession
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TalvaVioTest {
    private lateinit var server: StubServer

    @Before
    fun startBackend() {
        server = AppEnvironment.start()
        MemberSession.store(RuntimeEnvironment.getApplication(), server, null)
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun projectListShowsTheProjectsForSale() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        main.bottomNavigation!!.findViewById<View>(R.id.newsFragment).performClick()
        idle()
        main.findViewById<ViewCard>(R.id.project_card).onClick()
        idle()
        assertEquals(R.id.talvaVio, main.navController.currentDestination?.id)
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        val names = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_zalla_tra_list_item_name)?.text?.toString() }
        println("NAMES $names")
        assertEquals(true, names.any { it.startsWith("Solsikkehagen") })
    }
}
