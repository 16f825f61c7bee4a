/*
 * Handles a loaded result chosen by branch: 0 stores an event for an id through
 * EventStoreCoroutine, and any other branch refreshes a project list. Both return Unit, and owner
 * and argument must match the branch or the casts throw.
 */
package app.benefits

import app.talvavio.ProjectListItem
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.talvavio.TalvaVioViewModel
import kotlinx.coroutines.launch
import no.talvevex.obosapp.api.benefit.dto.EventDto

class EventResultHandler(
    private val owner: BaseViewModel,
    private val argument: Any?,
    private val branch: Int
) :
    (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (branch) {
            0 -> {
                val dto = it as EventDto
                val viewModel = owner as BenefitsViewModel
                val id = argument as String
                // The event is stored in a coroutine on the view model's scope, so Unit is
                // returned at once.
                viewModel.viewModelScope.launch { EventStoreCoroutine(viewModel, id, dto).run() }
                return Unit
            }
            else -> {
                it as List<*>
                val viewModel = owner as TalvaVioViewModel
                @Suppress("UNCHECKED_CAST")
                val liveData = argument as MediatorLiveData<List<ProjectListItem>>
                // The loaded list is not used. The view model's current filtered projects are
                // written into the given live data, and nothing happens while they are null.
                viewModel.filteredProjects.value
                    ?.let { projects -> TalvaVioViewModel.updateListItems(liveData, viewModel, projects) }
                return Unit
            }
        }
    }
}
