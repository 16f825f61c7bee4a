/*
 * Checks the two ways into a screen. Push payloads arrive in the "push_data" extra and are read by
 * DeepLinks.parseDeepLink; app links are mapped by toPushDataType and rewritten by
 * toDeepLinkIntent. Each PushDataType carries its navigation destination (screen) and its
 * arguments (getBundle). An unknown payload, or one that lacks a required argument, ends as
 * BenefitsScreenPush.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.PushDataType
import no.talvevex.obosapp.models.getBundle
import no.talvevex.obosapp.models.toPushDataType
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinksTest {
    /**
     * The cast makes a test fail at once if the extra is not parsed as a Notification.
     */
    private fun push(json: String) =
        DeepLinks.parseDeepLink(Intent().putExtra("push_data", json)) as DeepLinkResult.Notification

    @Test
    fun pushDataOpensItsScreenWithItsArguments() {
        val result = push("""{"screen":"horizonCaseView","case_number":"4711"}""")
        assertEquals(PushDataType.HousingAdScreenPush("4711"), result.pushDataType)
        assertEquals(R.id.housingAd, result.pushDataType.screen)
        // pushMeta records the screen name lowercased, so "horizonCaseView" becomes
        // "horizoncaseview".
        assertEquals("horizoncaseview", result.pushMeta.screen)
        // The payload's case_number reaches the destination under the argument key crmCaseNumber.
        assertEquals("4711", result.pushDataType.getBundle()!!.getString("crmCaseNumber"))
    }

    @Test
    fun contentPushWithoutSlugOpensTheFeed() {
        assertEquals(PushDataType.ContentFeedScreenPush(null), push("""{"screen":"contentPage"}""").pushDataType)
    }

    @Test
    fun appLinkOpensItsScreenWithItsArguments() {
        val link = "https://deeplink.example/preemption?case-number=4711"

        // The preemption path with its case-number query maps to the same HousingAdScreenPush as
        // the push payload.
        val pushDataType = link.toHttpUrl().toPushDataType()
        assertEquals(PushDataType.HousingAdScreenPush("4711"), pushDataType)
        assertEquals(R.id.housingAd, pushDataType!!.screen)
        assertEquals("4711", pushDataType.getBundle()!!.getString("crmCaseNumber"))

        val intent = Uri.parse(link).toDeepLinkIntent()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The web host is dropped: the path segment preemption becomes the host of the internal
        // scheme, and the query stays unchanged.
        assertEquals(Uri.parse("example-app-internal://preemption?case-number=4711"), intent.data)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
        assertEquals(true, intent.getBooleanExtra("http_deeplink", false))
    }

    @Test
    fun unknownOrIncompletePushFallsBackToBenefits() {
        assertEquals(PushDataType.BenefitsScreenPush, push("""{"screen":"nowhere"}""").pushDataType)
        // horizonCaseView without case_number is incomplete, so it falls back just like an unknown
        // screen.
        assertEquals(PushDataType.BenefitsScreenPush, push("""{"screen":"horizonCaseView"}""").pushDataType)
    }
}
