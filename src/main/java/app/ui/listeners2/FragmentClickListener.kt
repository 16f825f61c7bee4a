package app.ui.listeners2

import android.view.View
import androidx.navigation.fragment.findNavController
import app.deeplink.AppUtils
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.zallatra.talvavio.TalvaVioFragment
import no.talvevex.obosapp.views.ObosCheckbox

/**
 * kind 0 expects an ObosCheckbox as target. Any other kind expects a TalvaVioFragment and
 * opens the map.
 */
class FragmentClickListener(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val checkbox = target as ObosCheckbox
                // The wrapper takes its state from the inner checkbox; its setter reports the new
                // value.
                checkbox.checked = checkbox.binding.checkbox.isChecked
            }
            else -> {
                val fragment = target as TalvaVioFragment
                // Uses the fragment's own NavController.
                AppUtils.navigateIfDestinationExists(
                    fragment.findNavController(), R.id.fragment_map
                )
            }
        }
    }
}
