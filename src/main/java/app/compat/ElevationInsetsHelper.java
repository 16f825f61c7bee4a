/*
 * Clears a notification manager's delegate, sets a RenderNode's elevation and sets tappable
 * element insets on an insets builder, as three unrelated calls with no shared state.
 */
package app.compat;

import android.app.NotificationManager;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class ElevationInsetsHelper {


    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        // Passing null removes any delegate package set earlier.
        notificationManager.setNotificationDelegate(null);
    }

    public static void applyElevation(RenderNode renderNode, float elevation) {
        renderNode.setElevation(elevation);
    }

    public static void applyTappableElementInsets(WindowInsets.Builder windowInsetsBuilder, Insets insets) {
        windowInsetsBuilder.setTappableElementInsets(insets);
    }

}
