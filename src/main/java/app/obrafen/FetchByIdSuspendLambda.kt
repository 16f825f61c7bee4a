/*
 * Binds a view model and a project id so that a later call with an access token fetches that
 * project by id.
 */
package app.obrafen

import no.talvevex.obosapp.scenes.zallatra.ZallaTraViewModel

class FetchByIdSuspendLambda(
    private val viewModel: ZallaTraViewModel,
    val projectId: String,
) : suspend (String) -> Any? {

    override suspend fun invoke(accessToken: String): Any? {
        return viewModel.zallaTraService.fetchTalvaVioById(accessToken, projectId)
    }
}
