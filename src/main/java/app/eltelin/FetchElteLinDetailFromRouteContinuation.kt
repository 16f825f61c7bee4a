package app.eltelin

import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinDetailViewModel

/**
 * Delegates the route lookup to elteLinService, passing both arguments unchanged.
 */
suspend fun ElteLinDetailViewModel.fetchElteLinDetailFromRoute(route: String,
      zallaTraId: String) =
    this@fetchElteLinDetailFromRoute.elteLinService.fetchElteLinFromRoute(route, zallaTraId)
