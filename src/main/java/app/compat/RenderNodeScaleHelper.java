/*
 * Sets the horizontal scale factor of a RenderNode.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeScaleHelper {


    public static void applyScaleX(RenderNode renderNode, float scaleX) {
        renderNode.setScaleX(scaleX);
    }

}
