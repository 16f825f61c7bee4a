/*
 * Reads an image from a content URI, shrinks it so its longer side is at most 1024 pixels, and
 * returns it as JPEG bytes in Base64 text. Below API 28 it decodes with MediaStore, and from API
 * 28 on with ImageDecoder. Both paths load the full-size bitmap before scaling.
 */
package app.deeplink

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import java.io.ByteArrayOutputStream

object ImageUtils {
    fun encodeImage(resolver: ContentResolver, filePath: Uri): String {
        val maxSize = 1024

        val bitmap =
            if (Build.VERSION.SDK_INT < 28) {
                MediaStore.Images.Media.getBitmap(resolver, filePath)
            } else {
                val source = ImageDecoder.createSource(resolver, filePath)
                ImageDecoder.decodeBitmap(source)
            }

        val width = bitmap.width
        val height = bitmap.height

        // Only images larger than maxSize are scaled down; larger square images become maxSize x maxSize
        var resizedWidth = width
        var resizedHeight = height
        when {
            // Landscape example: 4000x3000 gives an aspect of 3.90625, so the height becomes
            // 3000/3.90625 = 768 and the result is 1024x768. Widths of 1024 or less stay
            // unchanged.
            width > height -> {
                val aspect = width.toFloat() / maxSize
                if (aspect > 1) {
                    resizedHeight = (height / aspect).toInt()
                    resizedWidth = maxSize
                }
            }
            // Portrait example: 1500x3000 gives an aspect of about 2.93, so the width becomes 512
            // and the result is 512x1024.
            height > width -> {
                val aspect = height.toFloat() / maxSize
                if (aspect > 1) {
                    resizedWidth = (width / aspect).toInt()
                    resizedHeight = maxSize
                }
            }
            else -> {
                if (width > maxSize) {
                    resizedWidth = maxSize
                    resizedHeight = maxSize
                }
            }
        }

        // Filtering is set to true so the downscaled image is smoothed rather than sampled pixel
        // by pixel.
        val resizedBitmap = Bitmap.createScaledBitmap(bitmap, resizedWidth, resizedHeight, true)
        val stream = ByteArrayOutputStream()
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        // Base64.DEFAULT breaks the output into lines, so whoever consumes the string must accept
        // embedded newlines.
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
    }
}
