package no.talvevex.obosapp.scenes.onboarding.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The privacy statement, opened from the link in the terms text: the page that remote config
 * names (url_privacy_policy).
 */
class PrivacyFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            loadUrl(FirebaseRemoteConfig.getInstance().getString("url_privacy_policy"))
        }
}
