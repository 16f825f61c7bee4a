/*
 * Shows the notification-settings dialog through a view binding and hands its settings button to
 * NotificationSettingsClickListener.
 */
package app.housing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.bindings.NotificationSettingsBinding
import app.deeplink.HousingPrefs
import app.deeplink.PermissionState

/**
 * Explains that notifications are off and leads to the system's notification settings. The
 * checkbox is stored when the member goes there.
 */
class NotificationSettingsFragment : DialogFragment() {
    var binding: NotificationSettingsBinding? = null

    /**
     * Built on first read, and requireContext throws if that read happens while detached.
     */
    val preferenceStorage: PermissionState by lazy { HousingPrefs(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NotificationSettingsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists. If binding is already null, no listener is set.
        binding?.settingsButton?.setOnClickListener(NotificationSettingsClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment, which outlives its view, does not keep the destroyed view tree.
        binding = null
    }
}
