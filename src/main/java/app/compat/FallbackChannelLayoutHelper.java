/*
 * Builds a default-importance notification channel under a fixed ID and sets the justification
 * mode on a text layout builder.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.text.StaticLayout;

public final class FallbackChannelLayoutHelper {

    public static NotificationChannel createFallbackChannel(String name) {
        // The ID is constant, so every channel built here has the same ID and differs only in its
        // display name.
        return new NotificationChannel(
                "fcm_fallback_notification_channel",
                name,
                NotificationManager.IMPORTANCE_DEFAULT
        );
    }

    public static void applyJustificationMode(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }


}
