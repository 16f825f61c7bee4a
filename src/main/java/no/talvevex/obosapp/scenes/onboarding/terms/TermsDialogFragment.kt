package no.talvevex.obosapp.scenes.onboarding.terms

import android.app.Dialog
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import no.talvevex.obosapp.R

/**
 * The terms of use, opened from the link in the terms text: the page that remote config names
 * (url_app_terms) in a dialog.
 */
class TermsDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val webView = WebView(requireContext())
        webView.loadUrl(FirebaseRemoteConfig.getInstance().getString("url_app_terms"))
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.terms_dialog_title)
            .setView(webView)
            .setPositiveButton(R.string.ok, null)
            .create()
    }
}
