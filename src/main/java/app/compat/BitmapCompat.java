/*
 * Static wrappers that create a bitmap with an explicit color space and clear the output config on
 * decode options.
 */
package app.compat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class BitmapCompat {

    public static Bitmap createBitmap(
            int width,
            int height,
            Bitmap.Config config,
            boolean hasAlpha,
            ColorSpace colorSpace
    ) {
        // The null fills the DisplayMetrics parameter, so no display density is applied to the new
        // bitmap.
        return Bitmap.createBitmap(
                null,
                width,
                height,
                config,
                hasAlpha,
                colorSpace
        );
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }
}
