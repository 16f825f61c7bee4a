/*
 * Reads a color space's minimum component value and builds a camera output configuration from a
 * surface size and class.
 */
package app.compat;

import android.graphics.ColorSpace;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

public final class ColorSpaceCameraHelper {

    public static float getColorSpaceMin(ColorSpace colorSpace) {
        // Index 0 selects only the first color component.
        return colorSpace.getMinValue(0);
    }

    public static OutputConfiguration createOutputConfiguration(
            Size surfaceSize,
            Class<?> klass
    ) {
        return new OutputConfiguration(surfaceSize, klass);
    }

}
