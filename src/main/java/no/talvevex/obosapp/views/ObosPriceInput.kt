/*
 * EditText for price entry that keeps a string copy of its content in the text property and
 * reports every edit to valueChangedListener. The watcher copies each change into text and then
 * puts the caret back at currentCaretPosition. setFormattedText replaces the content without
 * triggering the watcher and picks the caret position. Setting maxLength to zero or more installs
 * a length filter.
 */
package no.talvevex.obosapp.views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class ObosPriceInput(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs, 0) {

    var currentCaretPosition = 0
    var text: String? = null
        set(value) {
            // Null or unchanged values are ignored; a new value records the caret before setText
            // moves it.
            if (value != null && value != field) {
                field = value
                currentCaretPosition = selectionStart
                setText(value as CharSequence?)
            }
        }

    var valueChangedListener: ((String) -> Unit)? = null

    var maxLength: Int = -1
        set(value) {
            field = value
            // -1 means no limit; zero or more replaces any existing filters with a single length
            // filter.
            if (maxLength > -1) {
                filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }
        }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // The watcher is detached while text is assigned, because that setter calls setText,
            // which would otherwise re-enter afterTextChanged without end.
            removeTextChangedListener(this)
            text = s.toString()
            addTextChangedListener(this)
            valueChangedListener?.invoke(s.toString())
            // setText moves the caret, so it is put back where the setter or setFormattedText
            // recorded it.
            setSelection(currentCaretPosition)
        }
    }

    init {
        addTextChangedListener(textWatcher)
    }

    fun setFormattedText(formattedText: String) {
        removeTextChangedListener(textWatcher)
        text = formattedText
        // Text containing "kr" puts the caret three characters before the end, e.g. "1 500 kr" (8
        // characters) gives 5, right after the digits; other text puts it at 0. The watcher
        // applies this position on the next edit.
        currentCaretPosition = if (formattedText.contains("kr")) {
            formattedText.length - 3
        } else {
            0
        }
        addTextChangedListener(textWatcher)
    }
}
