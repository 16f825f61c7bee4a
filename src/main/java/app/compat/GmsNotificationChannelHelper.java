/*
 * Looks up a notification channel by one fixed ID.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class GmsNotificationChannelHelper {

    public static NotificationChannel getGmsNotificationChannel(NotificationManager notificationManager) {
        // The platform returns null when no channel with this ID exists.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

}
