package app.talvavio

import android.content.Context
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * The text of a filter chip: a string resource, or a text taken from the data.
 */
sealed class FilterLabel : Parcelable {
    @Parcelize
    data class ResourceLabel(@StringRes val resId: Int) : FilterLabel()

    @Parcelize
    data class TextLabel(val text: String) : FilterLabel()

    fun text(context: Context): String = when (this) {
        is ResourceLabel -> context.getString(resId)
        is TextLabel -> text
    }
}
