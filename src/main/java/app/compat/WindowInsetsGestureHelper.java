/*
 * Writes the given system gesture insets into a window insets builder in place.
 */
package app.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsGestureHelper {
    
    public static void applySystemGestureInsets(
            WindowInsets.Builder builder, 
            Insets systemGestureInsets
    ) {
        builder.setSystemGestureInsets(systemGestureInsets);
    }
}
