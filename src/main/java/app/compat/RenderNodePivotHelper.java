/*
 * Sets the horizontal pivot point of a RenderNode.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodePivotHelper {

    public static void applyPivotX(RenderNode node, float pivotX) {
        node.setPivotX(pivotX);
    }
}
