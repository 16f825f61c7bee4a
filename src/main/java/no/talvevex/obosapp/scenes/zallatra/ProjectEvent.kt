/*
 * Two events: a sales event with its sales card and optional project and stage names, or a showing
 * with its showings card. Either may add a collaboration theme.
 */
package no.talvevex.obosapp.scenes.zallatra

import no.talvevex.obosapp.models.zallatra.CollaborationTheme
import no.talvevex.obosapp.models.eltelin.SalesCardDto
import no.talvevex.obosapp.models.eltelin.ShowingsCardDto

sealed class ProjectEvent {
	data class SalesEvent(
		val salesCardDto: SalesCardDto,
		val projectName: String?,
		val salesStageName: String?,
		val collaborationTheme: CollaborationTheme? = null
	) : ProjectEvent()

	data class Showing(
		val showingsCardDto: ShowingsCardDto,
		val collaborationTheme: CollaborationTheme? = null
	) : ProjectEvent()
}
