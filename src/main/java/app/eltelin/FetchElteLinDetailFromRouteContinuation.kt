package app.eltelin

import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinViewModel

/**
 * Delegates the route lookup to elteLinService, passing both arguments unchanged.
 */
suspend fun ElteLinViewModel.fetchElteLinDetailFromRoute(route: String,
      token: String) =
    this@fetchElteLinDetailFromRoute.elteLinService.fetchElteLinFromRoute(route, token)
