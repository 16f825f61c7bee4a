/*
 * Shows a dialog whose only content is one line of text from the title argument, and whose
 * close-on-outside-touch setting comes from the cancellable argument. onCreate must read both
 * arguments before onCreateDialog runs, because the dialog text is taken from title. The framework
 * calls the two in that order. The view is inflated and bound by hand, and the binding is dropped
 * again in onDestroyView.
 */
package app.housing.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import databinding.LoadingDialogBinding

class LoadingDialogFragment: BaseDialogFragment(
) {
    /**
     * Set in onCreateDialog and cleared in onDestroyView, so it is null outside that window.
     */
    var binding: LoadingDialogBinding? = null
    var cancellable: Boolean = false
    lateinit var title: String

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(requireContext())
        var customDialogLayout: LinearLayoutCompat? = null
        val loadingView = inflater.inflate(
            2131492920,
            null,
            false
        )
        val loadingText = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(loadingView, 2131297229)
        // The inflated layout must contain the text view. If the lookup finds nothing, the dialog
        // cannot be built and a NullPointerException naming the resource is thrown.
        if (loadingText == null) {
            val resourceName = loadingView.resources.getResourceName(2131297229)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = LoadingDialogBinding(loadingView as LinearLayoutCompat, loadingText)
        loadingText.text = title
        return AlertDialog.Builder(
            requireActivity()
        ).setView(
            binding?.root ?: customDialogLayout
        ).create().apply { setCanceledOnTouchOutside(cancellable) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getBoolean gives false for a missing key, so here only absent arguments throw.
        // getString gives null for a missing key, so a missing title throws as well.
        cancellable = arguments?.getBoolean(
            KEY_LOADING_DIALOG_CANCELLABLE
        ) ?: throw IllegalArgumentException()
        title = arguments?.getString(
            KEY_LOADING_DIALOG_TITLE
        ) ?: throw IllegalArgumentException()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private val KEY_LOADING_DIALOG_CANCELLABLE: String =
            "key_loading_dialog_cancellable"
        private val KEY_LOADING_DIALOG_TITLE: String = "key_loading_dialog_title"
    }
}
