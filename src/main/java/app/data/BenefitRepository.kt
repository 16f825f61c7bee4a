package app.data

import no.talvevex.obosapp.api.MedlemApi
import no.talvevex.obosapp.api.benefit.BenefitApi

class BenefitRepository(
    private val benefitApi: BenefitApi,
    private val medlemApi: MedlemApi
)
