/*
 * Marks a RenderNode as overlapping and shifts its left and right edges by one offset.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeOverlapHelper {

    public static void enableOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(true);
    }

    public static void applyLeftAndRightOffset(RenderNode node, int offset) {
        node.offsetLeftAndRight(offset);
    }

}
