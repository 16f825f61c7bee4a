/*
 * Creates a RenderNode named "Compose" and toggles whether it clips drawing to its bounds.
 */
package app.compat;

import android.graphics.RenderNode;

public final class ComposeRenderNodeHelper {

    public static RenderNode createComposeRenderNode() {
        return new RenderNode("Compose");
    }

    public static void applyClipToBounds(RenderNode renderNode, boolean clipToBounds) {
        renderNode.setClipToBounds(clipToBounds);
    }

}
