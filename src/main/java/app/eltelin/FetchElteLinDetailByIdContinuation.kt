package app.eltelin

import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinViewModel

/**
 * Delegates to elteLinService and suspends until that call returns.
 */
suspend fun ElteLinViewModel.fetchElteLinDetailById(id: String,
      token: String) =
    this@fetchElteLinDetailById.elteLinService.fetchElteLinById(id, token)
