package app.eltelin

import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinDetailViewModel

/**
 * Delegates to elteLinService and suspends until that call returns.
 */
suspend fun ElteLinDetailViewModel.fetchElteLinDetailById(id: String,
      zallaTraId: String) =
    this@fetchElteLinDetailById.elteLinService.fetchElteLinById(id, zallaTraId)
