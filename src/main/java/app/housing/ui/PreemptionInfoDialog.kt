package app.housing.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdFragment

/**
 * Tells a member who follows an ad while notifications are off that no reminders will come, with
 * a way to the app's notification settings; "do not show again" is kept in the housing prefs.
 */
class PreemptionInfoDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.preemption_info_dialog_title)
            .setMessage(R.string.preemption_info_dialog_text)
            .setPositiveButton(R.string.preemption_info_dialog_settings) { _, _ ->
                startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            .setNegativeButton(R.string.preemption_info_dialog_dismiss) { _, _ ->
                (parentFragment as? HousingAdFragment)?.mPreferenceStorage?.setLoading(true)
            }
            .create()
}
