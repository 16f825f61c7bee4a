package app.address

import androidx.lifecycle.MediatorLiveData
import app.talvavio.ProjectListItem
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
                @Suppress("UNCHECKED_CAST")
                val mediator = source as MediatorLiveData<List<ProjectListItem>>
                // The count is updated from the incoming list even when allProjects is still null.
                viewModel.previewCount = list.size
                val projects: List<PropertyProjectPreview>? = viewModel.allProjects.value
                // Items are republished only once allProjects has a value.
                if (projects != null) {
                    TalvaVioViewModel.updateListItems(mediator, viewModel, projects)
                }
            }
        }
    }
}
