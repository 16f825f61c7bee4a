package app.address

import androidx.lifecycle.MediatorLiveData
import app.talvavio.TalvaVioViewModel
import app.ui.components.DropdownDefaults.ValidatedFieldState
import app.ui.components.TextFieldDefaults.TextFieldState
import no.talvevex.obosapp.models.zallatra.PropertyProjectPreview

// Kind 0 removes focus from both form fields; any other kind republishes the housing project items.
class ContactFormCallbackAdapter(
    private val target: Any?,
    private val value: Int,
    private val source: Any?,
) : (Any?) -> Unit {
    override fun invoke(size: Any?) {
        when (value) {
            0 -> {
                (target as TextFieldState).onFocusChanged(false)
                (source as ValidatedFieldState).onFocusChanged(false)
            }
            else -> {
                // These casts throw ClassCastException if the argument types do not match this
                // kind.
                val list = size as List<*>
                val viewModel = target as TalvaVioViewModel
                val mediator = source as MediatorLiveData<*>
                // The count is updated from the incoming list even when projects is still null.
                viewModel.projectCount = list.size
                val projects: List<PropertyProjectPreview>? = viewModel.projects.value
                // Items are republished only once projects has a value.
                if (projects != null) {
                    TalvaVioViewModel.publishProjectItems(mediator, viewModel, projects)
                }
            }
        }
    }
}
