/*
 * Binds a view model and a route so that a later call with an access token fetches that item by
 * route.
 */
package app.obrafen

import no.talvevex.obosapp.scenes.zallatra.ZallaTraViewModel

class FetchByRouteSuspendLambda(
    private val viewModel: ZallaTraViewModel,
    val route: String,
) : suspend (String) -> Any? {
    override suspend fun invoke(accessToken: String): Any? {
        return viewModel.zallaTraService.fetchTalvaVioByRoute(accessToken, route)
    }
}
