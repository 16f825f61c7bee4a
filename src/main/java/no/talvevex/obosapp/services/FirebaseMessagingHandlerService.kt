/*
 * Turns an incoming Firebase push message into a system notification that opens MainActivity at a
 * navigation destination. onMessageReceived takes a PushDataType from a link URL in the data if
 * one is present, and otherwise from the "push_data" value read by Moshi through PushTypeAdapter;
 * a failure on either path leaves the type null. It then reads the title and body, makes sure the
 * notification channel exists and passes everything to sendNotification, which builds a deep-link
 * PendingIntent carrying the extras and posts the notification.
 */
package no.talvevex.obosapp.services

import app.data.BaseMessagingService
import app.data.PushTokenService
import app.deeplink.NotificationChannels
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import javax.inject.Inject
import net.invisibleapp.obos.R
import okhttp3.HttpUrl.Companion.toHttpUrl
import no.talvevex.obosapp.models.PushDataType
import no.talvevex.obosapp.models.getBundle
import no.talvevex.obosapp.models.toPushDataType
import no.talvevex.obosapp.scenes.main.MainActivity
import no.talvevex.obosapp.utils.PushTypeAdapter

class FirebaseMessagingHandlerService : BaseMessagingService() {

    @Inject lateinit var obosFirebaseMessagingService: PushTokenService


    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Fails fast if the service has not been injected
        obosFirebaseMessagingService
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Reading the lateinit field here throws if injection has not happened yet, before any
        // notification work starts.
        val messagingService = obosFirebaseMessagingService
        val data = message.data
        // "originalLink" wins over "link"; if neither key is present, link is null and the
        // push_data branch runs instead.
        val link = data["originalLink"] as String? ?: data["link"] as String?
        val pushDataType = if (link != null) {
            // A string that is not a valid http or https URL makes toHttpUrl throw
            // IllegalArgumentException, which becomes a null type rather than a crash.
            val uri = try { link.toHttpUrl() } catch (e: IllegalArgumentException) { null }
            uri?.toPushDataType()
        } else try {
            // fromJsonValue gets the raw push_data string; a missing key, malformed JSON or an
            // unknown screen all end as null, either from the adapter or from the catch.
            Moshi.Builder().add(PushTypeAdapter()).build().adapter(PushDataType::class.java).fromJsonValue(data["push_data"])
        } catch (e: Exception) {
            null
        }

        // The notification payload takes precedence over the data keys; with no title (or, on the
        // next line, no body) anywhere, the message is dropped without a notification.
        val title = message.notification?.title ?: data["title"] as String? ?: return
        val body = message.notification?.body ?: data["body"] as String? ?: return
        val analyticsId = data["analytics_id"] as String?
        val channel = pushDataType?.channel ?: NotificationChannels.Channel.DEFAULT
        // The channel must exist before a notification is posted to it, and only the one channel
        // this message needs is created.
        NotificationChannels.createChannels(this@FirebaseMessagingHandlerService, listOf(channel))
        // Without a parsed type, the notification opens a fixed default destination id.
        val screen = pushDataType?.screen ?: 2131296617
        val deepLinkArgs = pushDataType?.getBundle()
        sendNotification(deepLinkArgs, title, body, analyticsId, pushDataType, link, screen)
    }

    /**
     * Merges the type's own bundle with the analytics id, title, link and a data-push flag; the
     * later puts overwrite any keys of the same name from deepLinkArgs, e.g. a "title" in the
     * bundle is replaced by the notification title.
     */
    private fun sendNotification(
        deepLinkArgs: Bundle?,
        title: String,
        body: String,
        analyticsId: String?,
        pushDataType: PushDataType?,
        link: String?,
        screen: Int
    ) {
        val extras = Bundle()
        NavDeepLinkBuilder(this@FirebaseMessagingHandlerService).apply {
            setComponentName(ComponentName(this@FirebaseMessagingHandlerService, MainActivity::class.java))
            setGraph(R.navigation.obos_nav_graph)
            setDestination(screen)
            deepLinkArgs?.let { extras.putAll(it) }
            analyticsId?.let { extras.putString("analytics_id", it) }
            extras.putString("title", title)
            link?.let { extras.putString("push_url", it) }
            extras.putBoolean("intent_from_data_push", true)
            // The builder puts the same extras on the intent under the navigation deep-link key,
            // where MainActivity reads them.
            setArguments(extras)
        }.createPendingIntent().also { pendingIntent ->
            val channel = pushDataType?.channel ?: NotificationChannels.Channel.DEFAULT
            // The channel id is derived the same way as in onMessageReceived, so it names the
            // channel that was just created.
            NotificationCompat.Builder(this@FirebaseMessagingHandlerService, channel.value.toString()).apply {
                setContentTitle(title)
                setContentText(body)
                priority = 0
                setStyle(NotificationCompat.BigTextStyle().bigText(body))
                // Auto-cancel removes the notification once its content intent is tapped.
                setAutoCancel(true)
                color = ContextCompat.getColor(this@FirebaseMessagingHandlerService, R.color.obos_logo_color)
                setDefaults(Notification.DEFAULT_SOUND)
                setVibrate(longArrayOf(50, 100, 150, 100))
                setSmallIcon(R.drawable.ic_notification)
                setContentIntent(pendingIntent)
                color = ContextCompat.getColor(this@FirebaseMessagingHandlerService, R.color.obos_logo_color)
            }.also {
                (getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as? NotificationManager)?.let { notificationManager ->
                    val id = (0..1000).random()
                    // Each notification gets a random id in 0..1000, so successive pushes usually
                    // appear side by side; an equal id replaces the earlier notification.
                    notificationManager.notify(id, it.build())
                }
            }
        }
    }
}
