/*
 * Reads a color space's first-component maximum and turns on vibration for a notification channel.
 */
package app.compat;

import android.app.NotificationChannel;
import android.graphics.ColorSpace;

public final class ColorSpaceNotificationHelper {

    public static float getColorSpaceMax(ColorSpace colorSpace) {
        return colorSpace.getMaxValue(0);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
