/*
 * Holds the three outcomes of loading an ElteLinDto: in progress, loaded with the DTO, or failed
 * with an ObosHttpError.
 */
package no.talvevex.obosapp.scenes.zallatra.eltelin

import no.talvevex.obosapp.enums.ObosHttpError
import no.talvevex.obosapp.models.eltelin.ElteLinDto

sealed class ElteLinState {
    object ElteLinLoading : ElteLinState()
    data class ElteLinSuccess(val elteLinDto: ElteLinDto) : ElteLinState()
    data class ElteLinError(val error: ObosHttpError) : ElteLinState()
}
