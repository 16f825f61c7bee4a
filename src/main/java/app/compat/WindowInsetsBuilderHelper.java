/*
 * Starts an insets builder whose values are initialized from existing insets, and sets a
 * RenderNode's X translation.
 */
package app.compat;

import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class WindowInsetsBuilderHelper {

    public static WindowInsets.Builder createBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void applyTranslationX(RenderNode renderNode, float translationX) {
        renderNode.setTranslationX(translationX);
    }
}
