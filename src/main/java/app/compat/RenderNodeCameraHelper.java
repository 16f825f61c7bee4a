/*
 * Creates an empty window insets builder and sets camera distance and the vertical pivot on a
 * RenderNode.
 */
package app.compat;

import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class RenderNodeCameraHelper {


    public static WindowInsets.Builder createWindowInsetsBuilder() {
        // Starts a fresh builder instead of copying existing insets.
        return new WindowInsets.Builder();
    }

    public static void applyCameraDistance(RenderNode node, float cameraDistance) {
        node.setCameraDistance(cameraDistance);
    }

    public static void applyPivotY(RenderNode node, float pivotY) {
        node.setPivotY(pivotY);
    }

}
