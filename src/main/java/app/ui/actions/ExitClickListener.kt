/*
 * Handles a click one of two ways. Mode 0 calls target as a no-argument function and ignores its
 * result. Any other mode treats target as a showing view holder, then shows or hides its dropdown
 * content and swaps the arrow icon.
 */
package app.ui.actions

import android.view.View

// Runs the exit handler, or toggles a dropdown's content, chosen by mode.
class ExitClickListener(val mode: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> (target as () -> Any?)()
            else -> {
                val holder = target as adapters.HousingEventAdapter.ShowingViewHolder
                holder.binding.run {
                    // Only GONE counts as hidden, so VISIBLE or INVISIBLE content goes to the else
                    // branch and becomes GONE.
                    if (clDropdownContentContainer.visibility == View.GONE) {
                        app.deeplink.AppUtils.show(clDropdownContentContainer)
                        ivDropdownArrow.setImageResource(no.talvevex.obosapp.R.drawable.ic_close_square_24)
                    } else {
                        ivDropdownArrow.setImageResource(no.talvevex.obosapp.R.drawable.ic_chevron_down_24)
                        clDropdownContentContainer.visibility = View.GONE
                    }
                }
            }
        }
    }
}
