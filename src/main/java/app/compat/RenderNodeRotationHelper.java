/*
 * Offers an empty no-op method and one that sets a RenderNode's Y-axis rotation.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeRotationHelper {

    public static void doNothing() { }

    public static void applyRotationY(RenderNode node, float rotationY) {
        node.setRotationY(rotationY);
    }
}
