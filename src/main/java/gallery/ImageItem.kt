/*
 * Holds one image URL for the gallery, made parcelable by Parcelize.
 */
package gallery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageItem(val imageUrl: String) : Parcelable
