package app.injection

import android.net.Uri

/**
 * A slug made safe to carry as a link argument: the raw slug URL-encoded [times] times.
 */
class EncodedSlug(raw: String, times: Int) {
    val value: String = (1..times).fold(raw) { slug, _ -> Uri.encode(slug) }
}
