/*
 * Removes a rectangle from a canvas's current clip region.
 */
package app.compat;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class CanvasClipHelper {


    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }
}
