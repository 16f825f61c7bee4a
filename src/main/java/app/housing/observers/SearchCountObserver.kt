/*
 * Shows the total number of housing matches in two places. The number appears in the result count
 * text with the number bolded, and in the search field's hint. The value must be a non-null Int,
 * and an unreadable binding or search view skips that target.
 */
package app.housing.observers

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.lifecycle.Observer
import databinding.FragmentHousingSearchBinding
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexFragment

class SearchCountObserver(
    val fragment: BrideDexFragment
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // This cast throws if the value is null or is not an Int.
        val totalCount    = value as Int
        val fullMessage   = fragment.getString(R.string.text_search_metch_count, totalCount.toString())
        // The number is highlighted by locating its decimal text within the formatted message.
        val highlightKey  = totalCount.toString()
        val adsBinding    = fragment.binding as FragmentHousingSearchBinding?
        adsBinding?.resultCount?.text = boldSubstring(fullMessage, highlightKey)
        fragment.searchView?.queryHint = fragment.getString(R.string.search_hint_homes, totalCount.toString())
    }

    // Returns null when the text to bold is not part of the text.
    private fun boldSubstring(text: String, textToBold: String): Spannable? {
        // indexOf finds only the first occurrence of the number. For a count of 12 where "12"
        // starts at index 5, the span covers indices 5 to 7.
        val start = text.indexOf(textToBold)
        if (start < 0) return null
        // The end index is exclusive, matching the span range used by setSpan.
        val end = start + textToBold.length

        return text.toSpannable().apply {
            // With EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of the span is not
            // styled.
            setSpan(StyleSpan(Typeface.BOLD),            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A factor of 1.0f keeps the highlighted text at the surrounding size.
            setSpan(RelativeSizeSpan(1.0f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun String.toSpannable() = SpannableStringBuilder(this)

}
