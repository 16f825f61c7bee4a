/*
 * Opens a content URI as an image-typed asset file and sets a RenderNode's spot shadow color.
 */
package app.compat;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public final class ImageAssetHelper {

    public static AssetFileDescriptor openTypedImageAsset(
            ContentResolver contentResolver,
            Uri imageUri,
            Bundle opts
    ) throws FileNotFoundException {
        return contentResolver.openTypedAssetFile(imageUri, "image/*", opts, null);
    }

    public static void applySpotShadowColor(RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }
}
