package app.base

import android.content.DialogInterface
import app.callbacks.LoginStateHandler

class ReviewPromptClickListener(
    @JvmField val fragment: BaseBindingFragment<*>
) : DialogInterface.OnClickListener {

    /**
     * Every button runs the same action, because which is ignored. Nothing happens while
     * baseViewModel is null.
     */
    override fun onClick(dialog: DialogInterface?, which: Int)
    {
        fragment.baseViewModel?.let { viewModel ->
            viewModel.runAsyncWithoutAuthorization(
                { removeToken(viewModel) }, LoginStateHandler(
                3,
                viewModel
            ), MultiFunction(0))
        }
    }
}
