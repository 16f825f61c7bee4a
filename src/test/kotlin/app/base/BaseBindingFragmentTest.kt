/*
 * Drives the real BaseBindingFragment inside a minimal FragmentActivity under Robolectric. The
 * host hands out a ServiceMessagesViewModel already in Success, and the screen fragment creates
 * its BaseViewModel in onCreate. Each test writes one ApiStatus into that view model's errorState
 * and idles the main looper so the fragment's observer runs. It then checks the shadow activity
 * for a started intent, or checks the latest AlertDialog. Tests read fragment.baseViewModel with
 * !!, so the @Before setup must have run onCreate first.
 */
package app.base

import android.app.AlertDialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBinding
import app.data.StatusRepository
import app.deeplink.Resource
import no.talvevex.obosapp.R
import no.talvevex.obosapp.api.StatusApi
import no.talvevex.obosapp.scenes.appoutdated.ForceUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit

/**
 * A screen on the real base fragment reacts to the backend's 412 (app outdated) by opening the
 * force-update screen, and to its 401 (session no longer valid) with the sign-out dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseBindingFragmentTest {

    /**
     * A ViewBinding with no generated layout: it only returns the view it was built with, which is
     * all the base fragment needs to inflate.
     */
    class PlainBinding(private val root: View) : ViewBinding {
        override fun getRoot(): View = root
    }

    class ScreenFragment : BaseBindingFragment<PlainBinding>() {
        /**
         * Ignores the parent and the attach flag and returns an empty FrameLayout, so only the
         * base fragment's own reactions can be observed.
         */
        override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> PlainBinding =
            { inflater, _, _ -> PlainBinding(FrameLayout(inflater.context)) }

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            // Assigned after super.onCreate; if it were never set, the tests' baseViewModel!!
            // would throw a NullPointerException.
            baseViewModel = ViewModelProvider(this)[BaseViewModel::class.java]
        }
    }

    /** Hosts the screen; its service messages are already loaded, so no request is made. */
    class HostActivity : FragmentActivity() {
        /**
         * With this factory, lookups scoped to this activity that give no factory of their own
         * build the view model from the single initializer below.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = viewModelFactory {
                initializer {
                    // Retrofit needs a base URL to build the StatusApi; the localhost address only
                    // satisfies the builder.
                    val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(StatusApi::class.java)
                    ServiceMessagesViewModel(StatusRepository(api)).apply { state.value = Resource.Success(emptyMap()) }
                }
            }
    }

    private lateinit var activity: HostActivity
    private lateinit var fragment: ScreenFragment

    @Before
    fun showScreen() {
        // setup() takes the activity through create, start and resume, so the fragment added next
        // has a live host.
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        fragment = ScreenFragment()
        // commitNow runs the transaction synchronously, so onCreate has set baseViewModel before
        // any test reads it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @Test
    fun preconditionFailedOpensForceUpdate() {
        // ApiStatus.Success is the value this fragment answers with the force-update screen;
        // idleMainLooper then delivers it to the observer.
        fragment.baseViewModel!!.errorState.value = ApiStatus.Success
        ShadowLooper.idleMainLooper()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ForceUpdateActivity::class.java.name, started?.component?.className)
        // Together the two flags replace the whole task, and the outdated screen must also be
        // finishing.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, started!!.flags)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unauthorizedShowsSignOutDialog() {
        fragment.baseViewModel!!.errorState.value = ApiStatus.Error
        ShadowLooper.idleMainLooper()

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The member cannot dismiss the dialog without pressing OK.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(
            activity.getString(R.string.service_not_available_description),
            dialog.findViewById<TextView>(android.R.id.message).text.toString(),
        )
        assertEquals(activity.getString(R.string.ok), dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        // ApiStatus.Error must start no activity; the dialog is the only reaction.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
