/*
 * Writes stable insets into a window insets builder in place.
 */
package app.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsStableHelper {

    public static void applyStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }
}
