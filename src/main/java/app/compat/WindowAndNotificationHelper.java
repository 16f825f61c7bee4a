/*
 * Sets "com.google.android.gms" as the notification delegate, applies a Y translation to a
 * RenderNode and sets mandatory system gesture insets on an insets builder; the three calls share
 * no state.
 */
package app.compat;

import android.app.NotificationManager;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class WindowAndNotificationHelper {

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void applyTranslationY(RenderNode renderNode, float translationY) {
        renderNode.setTranslationY(translationY);
    }

    public static void applyMandatoryGestureInsets(WindowInsets.Builder windowInsetsBuilder, Insets insets) {
        windowInsetsBuilder.setMandatorySystemGestureInsets(insets);
    }

}
