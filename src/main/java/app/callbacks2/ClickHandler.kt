package app.callbacks2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import app.base.BaseBindingFragment
import app.housing.ui.InfoDialogFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionSelectFundingEvidenceFragment

/**
 * params is cast per type, so a fragment of the wrong type throws on click.
 */
class ClickHandler(val type: Int, val params: Fragment) : View.OnClickListener {
    override fun onClick(view: View) = when (type) {
        0 -> { val fragment = params as PreemptionSelectFundingEvidenceFragment
            fragment.requestSignSender()
            Unit
        }
        1 -> { val fragment = params as BaseBindingFragment<*>
            // Open this app's page in the system settings
            val context = fragment.requireActivity()
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // ACTION_APPLICATION_DETAILS_SETTINGS expects a package-scheme URI naming the app.
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
        else -> { val dialog = params as InfoDialogFragment
            // When bottomButtonAction is set it runs instead of dismissing. dismiss is called only
            // when the callback is null.
            dialog.bottomButtonAction?.invoke() ?: dialog.dismiss()
            Unit
        }
    }

}
