/*
 * A fragment that shows the URL from its navigation arguments in a WebView. While its view exists,
 * it hides MainActivity's bottom navigation and registers as the activity's back blocker, so back
 * presses step through web history first. A loading state stays visible until the first page
 * finishes. onDestroyView undoes the navigation and blocker changes.
 */
package no.talvevex.obosapp.views

import no.talvevex.obosapp.views.viewstate.LoadingState
import no.talvevex.obosapp.views.viewstate.MessageHidden
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.BaseBindingActivity
import app.bindings.FragmentWebBinding
import app.deeplink.show
import app.base.BaseBindingFragment
import app.ui.listeners2.WebFragmentArgs
import no.talvevex.obosapp.scenes.main.MainActivity

class WebFragment : BaseBindingFragment<FragmentWebBinding>(),
    BaseBindingActivity.BackBlocker {

    /**
     * This records that the loading state has been cleared, so later page loads do not change it.
     */
    private var pageLoaded = false
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebBinding =
        FragmentWebBinding::inflate

    /**
     * After going back in web history, this returns true so the activity does not handle the
     * press. It returns false when there is no history or the binding is gone.
     */
    override fun isBlocking(): Boolean {
        if (binding?.webView?.canGoBack() == true) {
            binding?.webView?.goBack()
            return true
        }
        return false
    }

    /**
     * This registers as back blocker, resets the first-load flag and shows the loading state
     * before loading the URL. Without arguments nothing loads, and the loading state stays.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireActivity() as? MainActivity)?.blocker = this
        pageLoaded = false
        binding?.handler?.setState(LoadingState("Laster side"))
        arguments?.let {
            val webFragmentArgs = WebFragmentArgs.fromBundle(it).url
            binding?.webView?.loadUrl(webFragmentArgs)
            binding?.webView?.settings?.javaScriptEnabled = true
            binding?.webView?.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Only the first finished page hides the loading message. Redirects and later
                    // links do not bring it back.
                    if (!pageLoaded) {
                        binding?.handler?.setState(MessageHidden)
                        pageLoaded = true
                    }
                }
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // The default result is false, so links open inside this WebView rather than
                    // being handed elsewhere.
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity() as? MainActivity)?.bottomNavigation?.visibility = View.GONE
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * This shows the bottom navigation again and unregisters the blocker before the view goes, so
     * back presses stop reaching a fragment whose binding is gone.
     */
    override fun onDestroyView() {
        (requireActivity() as? MainActivity)?.bottomNavigation?.let {
            it.show()
        }
        (requireActivity() as? MainActivity)?.blocker = null
        super.onDestroyView()
    }
}
