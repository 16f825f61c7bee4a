package app.ui.listeners2

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.housing.ui.LocationSortDialogFragment
import no.talvevex.obosapp.scenes.zallatra.talvavio.TalvaVioFragment
import no.talvevex.obosapp.views.ObosCheckbox

/**
 * kind 0 expects an ObosCheckbox as target. Any other kind expects a TalvaVioFragment and
 * opens the location sort dialog.
 */
class CheckboxOrSortClickListener(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val checkbox = target as ObosCheckbox
                val binding = checkbox.binding
                // Without a text selection the click toggles the box, otherwise it counts as a link click
                if (binding.textview.selectionStart == -1 && binding.textview.selectionEnd == -1) {
                    // The checked setter reports the new value to checkedChangeListener.
                    checkbox.checked = !checkbox.checked
                } else {
                    checkbox.clickListener?.invoke()
                }
            }
            else -> {
                // The dialog receives the full list of sort items and the current choice as
                // arguments.
                val bundle = Bundle().apply {
                    @Suppress("UNCHECKED_CAST")
                    putParcelableArrayList("dialog_items", ArrayList((target as TalvaVioFragment).viewModel.sortedOptions.value) as ArrayList<Parcelable>)
                    putParcelable("selectedItem", (target as TalvaVioFragment).viewModel.sortSelection)
                }
                LocationSortDialogFragment().apply {
                    // The fragment gets both the selection callback and the analytics callback.
                    listener = target as TalvaVioFragment
                    analyticsListener = target as TalvaVioFragment
                    setArguments(bundle)
                }.show((target as TalvaVioFragment).parentFragmentManager, null)
            }
        }
    }
}
