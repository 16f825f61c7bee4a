/*
 * Turns off a RenderNode's compositing layer and marks the node as having overlapping rendering.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeLayerHelper {


    public static void disableCompositingLayer(RenderNode node) {
        node.setUseCompositingLayer(false, null);
    }

    public static boolean setOverlappingRenderingEnabled(RenderNode node) {
        // The platform returns true only when this call changed the stored value.
        return node.setHasOverlappingRendering(true);
    }
}
