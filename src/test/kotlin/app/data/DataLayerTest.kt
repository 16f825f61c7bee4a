/*
 * Builds the app's real data stack through AppComponent, pointed at a StubServer, and calls
 * PersonRepository the way the app does. Each test calls repository() once before any request.
 * That call trusts the stub's TLS, starts the server, publishes its URL and only then constructs
 * the component. The minBuild argument sets the stub's minimum build, and @After stops whichever
 * server was started.
 */
package app.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import no.talvevex.obosapp.base.PreconditionFailedError
import no.talvevex.obosapp.base.UnauthorizedError
import no.talvevex.obosapp.enums.SubscriptionType
import no.talvevex.obosapp.models.SubscriptionDto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import stubs.server.StubTls

/** The app's own OkHttp/Moshi/Retrofit setup (AppComponent) against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    /**
     * Nullable, so stop() does nothing when a test fails before any server starts.
     */
    private var server: StubServer? = null

    private fun repository(minBuild: Int = 0): Pair<PersonRepository, String> {
        StubTls.trustInThisJvm()
        val stub = StubServer(minBuild).also { server = it }
        // Set before AppComponent is constructed, so the stub's address is already in place
        // whenever the component reads it.
        System.setProperty("app.backend.url", stub.start())
        val component = AppComponent(ApplicationContextModule(ApplicationProvider.getApplicationContext<Application>()))
        // Signs in as "ola" and returns the token already prefixed with "Bearer ", the form the
        // repository methods take.
        return component.medlemRepositoryProvider.get() to "Bearer " + stub.signIn("ola").accessToken
    }

    @After
    fun stop() {
        server?.stop()
    }

    @Test
    fun readsAndWritesThroughTheRepository() = runBlocking {
        val (repository, auth) = repository()
        assertEquals("ola", repository.fetchPerson(auth).firstName?.lowercase())
        val before = repository.fetchSubscriptions(auth).first { it.subscriptionType == SubscriptionType.NEWSLETTER_NO }
        // Writes the opposite of the current NEWSLETTER_NO flag, so the re-read proves the write
        // reached the server whatever the starting value was.
        repository.updateSubscriptions(auth, listOf(SubscriptionDto(SubscriptionType.NEWSLETTER_NO, !before.subscribed)))
        val after = repository.fetchSubscriptions(auth).first { it.subscriptionType == SubscriptionType.NEWSLETTER_NO }
        assertEquals(!before.subscribed, after.subscribed)
    }

    @Test(expected = UnauthorizedError::class)
    fun unknownTokenEndsAsUnauthorized() {
        val repository = repository().first
        // The stub never issued this token, and the rejection must surface from the repository as
        // UnauthorizedError.
        runBlocking { repository.fetchPerson("Bearer not-a-token") }
    }

    @Test(expected = PreconditionFailedError::class)
    fun buildBelowMinimumEndsAsPreconditionFailed() {
        // With the stub's minimum build raised to 10_000, even a request with a valid token must
        // end as PreconditionFailedError.
        val (repository, auth) = repository(minBuild = 10_000)
        runBlocking { repository.fetchPerson(auth) }
    }
}
