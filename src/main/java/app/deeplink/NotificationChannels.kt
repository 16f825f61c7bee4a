/*
 * Registers the app's notification channels with the system, one for each listed entry, using the
 * entry's id and localized title.
 */
package app.deeplink

import android.app.NotificationManager
import android.content.Context
import androidx.annotation.StringRes
import app.compat.NotificationChannelFactory
import no.talvevex.obosapp.R

/**
 * The notification channels that pushes are posted on, one per area of the app.
 */
object NotificationChannels {
    /**
     * value is the channel id that posts must name, and title is a string resource read when the
     * channel is created.
     */
    enum class Channel(val value: String, @StringRes val title: Int) {
        DEFAULT("default", R.string.notification_channel_default),
        PREEMPTION("preemption", R.string.notification_channel_preemption),
        BENEFIT("benefit", R.string.notification_channel_benefit),
        HOUSING("housing", R.string.notification_channel_housing),
        MEMBERSHIP("membership", R.string.notification_channel_membership),
        CONTENT_FEED("content_feed", R.string.notification_channel_content_feed),
    }

    fun createChannels(context: Context, channels: List<Channel>) {
        val manager = context.getSystemService(NotificationManager::class.java)
        // Entries are created in list order, and an empty list creates nothing. A channel id that
        // already exists is updated rather than duplicated.
        channels.forEach {
            manager.createNotificationChannel(
                NotificationChannelFactory.createNotificationChannel(it.value, context.getString(it.title))
            )
        }
    }
}
