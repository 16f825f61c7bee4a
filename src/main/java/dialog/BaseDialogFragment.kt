package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import host.BaseActivity

/**
 * A bottom-sheet dialog whose back press goes to [handleBackPress] first; when that does not
 * handle it, the dialog closes as usual.
 */
abstract class BaseDialogFragment : BottomSheetDialogFragment(), BaseActivity.BackPressHandler {
    override fun handleBackPress(): Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as ComponentDialog
        dialog.onBackPressedDispatcher.addCallback(this) {
            if (!handleBackPress()) dismiss()
        }
        return dialog
    }
}
