/*
 * Forwards an ambient shadow color to a RenderNode in one static call.
 */
package app.compat;

import android.graphics.RenderNode;

public final class AmbientShadowHelper {

    public static void applyAmbientShadowColor(RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }


}
