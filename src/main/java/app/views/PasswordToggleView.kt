package app.views

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import app.navigation.ClickDispatcher

/**
 * The eye button beside a password field: a tap shows or masks the text of [textView]. The icon is
 * activated while the text is shown.
 */
class PasswordToggleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    var textView: EditText? = null

    init {
        setOnClickListener(ClickDispatcher(4, this))
    }

    fun updateIcon() {
        isActivated = textView?.transformationMethod !is PasswordTransformationMethod
    }
}
