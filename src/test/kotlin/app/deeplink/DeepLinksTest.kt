package app.deeplink

import android.content.Intent
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.PushDataType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinksTest {
    private fun push(json: String) =
        DeepLinks.parseDeepLink(Intent().putExtra("push_data", json)) as DeepLinkResult.Notification

    @Test
    fun pushDataOpensItsScreenWithItsArguments() {
        val result = push("""{"screen":"horizonCaseView","case_number":"4711"}""")
        assertEquals(PushDataType.HousingAdScreenPush("4711"), result.pushDataType)
        assertEquals(R.id.housingAd, result.pushDataType.screen)
        assertEquals("horizoncaseview", result.pushMeta.screen)
    }

    @Test
    fun unknownOrIncompletePushFallsBackToBenefits() {
        assertEquals(PushDataType.BenefitsScreenPush, push("""{"screen":"nowhere"}""").pushDataType)
        assertEquals(PushDataType.BenefitsScreenPush, push("""{"screen":"horizonCaseView"}""").pushDataType)
    }
}
