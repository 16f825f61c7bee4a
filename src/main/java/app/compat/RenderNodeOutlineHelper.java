/*
 * Sets a RenderNode's rotation about the X axis and its outline, each as one forwarded call.
 */
package app.compat;

import android.graphics.Outline;
import android.graphics.RenderNode;

public final class RenderNodeOutlineHelper {

    public static void applyRotationX(RenderNode renderNode, float rotation) {
        renderNode.setRotationX(rotation);
    }

    public static void applyOutline(RenderNode node, Outline outline) {
        node.setOutline(outline);
    }

}
