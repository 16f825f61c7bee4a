/*
 * Pairs each push destination with a notification channel and a navigation destination id. Object
 * subtypes open a screen without arguments. Data-class subtypes carry values that getBundle turns
 * into screen arguments.
 */
package no.talvevex.obosapp.models

import androidx.annotation.IdRes
import app.deeplink.NotificationChannels
import no.talvevex.obosapp.R

/**
 * screen is annotated as a resource id, so lint can check that callers pass R.id values. One
 * channel covers several screens: all three preemption-related pushes share PREEMPTION.
 */
sealed class PushDataType(val channel: NotificationChannels.Channel, @param:IdRes @get:IdRes val screen: Int) {
    object PreemptionScreenPush : PushDataType(channel = NotificationChannels.Channel.PREEMPTION, screen = R.id.preemptions)
    object RegisteredPreemptionsScreenPush : PushDataType(channel = NotificationChannels.Channel.PREEMPTION, screen = R.id.registeredPreemptions)
    /**
     * The housing ad screen is grouped under the PREEMPTION channel, not HOUSING.
     */
    data class HousingAdScreenPush(val caseNumber: String?) : PushDataType(channel = NotificationChannels.Channel.PREEMPTION, screen = R.id.housingAd)
    data class BenefitScreenPush(val slug: String) : PushDataType(channel = NotificationChannels.Channel.BENEFIT, screen = R.id.benefit)
    object BenefitsScreenPush : PushDataType(channel = NotificationChannels.Channel.BENEFIT, screen = R.id.benefits)
    object TalvaVioScreenPush : PushDataType(channel = NotificationChannels.Channel.HOUSING, screen = R.id.talvaVio)
    object EditUserInformationScreenPush : PushDataType(channel = NotificationChannels.Channel.MEMBERSHIP, screen = R.id.edit_user_information)
    /**
     * toPushDataType sets exactly one of projectId and projectRoute, never both.
     */
    data class ZallaTraScreenPush(val projectId: String?, val projectRoute: String?) :
        PushDataType(channel = NotificationChannels.Channel.HOUSING, screen = R.id.zallaTra)
    object ProfileScreenPush : PushDataType(channel = NotificationChannels.Channel.MEMBERSHIP, screen = R.id.profile)
    data class ContentFeedScreenPush(val slug: String?) : PushDataType(channel = NotificationChannels.Channel.CONTENT_FEED, screen = R.id.content_feed)
    object MembershipCardScreenPush : PushDataType(channel = NotificationChannels.Channel.MEMBERSHIP, screen = R.id.membership_card)
}
