/*
 * Helpers for editing URL paths and making clickable text. insertPathSegment rebuilds a URL with
 * one extra path segment. spannableLink wraps the first occurrence of a substring in a LinkSpan,
 * which underlines and colours it and calls the lambda on tap.
 */
package app.deeplink

import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

object LinkUtils {
  fun insertPathSegment(url: String, segment: String, afterSegment: String): String {
    val uri = Uri.parse(url)

    val segments = uri.pathSegments.toMutableList()
    val afterIndex = segments.indexOf(afterSegment)

    // If afterSegment is absent, indexOf gives -1 and the new segment goes first: /a/b with x
    // after z gives /x/a/b.
    segments.add(afterIndex + 1, segment)

    // Only scheme, authority and path are copied; any query or fragment is dropped.
    return Uri.Builder()
      .scheme(uri.scheme)
      .authority(uri.authority)
      .run {
        segments.forEach(this::appendPath)
        build()
      }
      .toString()
  }

  fun spannableLink(text: String, link: String, @ColorInt color: Int, onClick: () -> Unit): SpannableString {
    val spannableString = SpannableString(text)
    val start = text.indexOf(link)
    val end = start + link.length

    spannableString.setSpan(
      LinkSpan(callback = onClick, color = color),
      start,
      end,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannableString
  }

  class LinkSpan(
    private val callback: () -> Unit,
    @ColorInt private val color: Int,
  ) : ClickableSpan() {
    override fun onClick(widget: View) {
      callback()
    }

    override fun updateDrawState(ds: TextPaint) {
      super.updateDrawState(ds)
      ds.isUnderlineText = true
      ds.color = color
    }
  }
}
