/*
 * Writes system window insets into a window insets builder in place.
 */
package app.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsSystemHelper {

    public static void applySystemWindowInsets(
            WindowInsets.Builder builder,
            Insets systemWindowInsets
    ) {
        builder.setSystemWindowInsets(systemWindowInsets);
    }
}
