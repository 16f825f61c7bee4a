package no.talvevex.obosapp.models.eltelin

import no.talvevex.obosapp.models.zallatra.ZallaTraEventDate

// VisningsKort
data class ShowingsCardDto (
    val address: ShowingAddress,
    val dates: List<ZallaTraEventDate>,
    val description: String?,
    val registerUrl: String?,
    val salesStageName: String?
)
