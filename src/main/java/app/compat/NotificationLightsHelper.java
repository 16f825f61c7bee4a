/*
 * Turns on the notification light for a channel.
 */
package app.compat;

import android.app.NotificationChannel;

public final class NotificationLightsHelper {

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }
}
