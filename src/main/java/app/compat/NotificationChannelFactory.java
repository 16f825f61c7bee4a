/*
 * Creates a notification channel with the given ID and name at default importance.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannelFactory {

    public static NotificationChannel createNotificationChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

}
