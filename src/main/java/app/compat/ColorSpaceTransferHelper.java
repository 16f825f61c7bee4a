/*
 * Builds RGB transfer parameters from six coefficients and a gamma.
 */
package app.compat;

import android.graphics.ColorSpace;

public final class ColorSpaceTransferHelper {

    public static ColorSpace.Rgb.TransferParameters createTransferParameters(
            double a0,
            double b0,
            double c0,
            double d0,
            double e0,
            double f0,
            double gamma
    ) {
        // Arguments pass through in the same order, and the platform constructor throws
        // IllegalArgumentException for sets it rejects.
        return new ColorSpace.Rgb.TransferParameters(a0, b0, c0, d0, e0, f0, gamma);
    }
}
