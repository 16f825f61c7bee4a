/*
 * Static, Java-callable helper that turns a colour resource id into its colour int through
 * ContextCompat.
 */
package app.resources

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ContextColors {
    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
