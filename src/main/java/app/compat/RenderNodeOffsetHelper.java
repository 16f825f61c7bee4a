/*
 * Shifts a RenderNode's top and bottom edges by the same pixel offset.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeOffsetHelper {

    public static void applyTopAndBottomOffset(RenderNode node, int verticalOffset) {
        node.offsetTopAndBottom(verticalOffset);
    }
}
