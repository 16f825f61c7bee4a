package app.person

import no.talvevex.obosapp.api.person.dto.UpdateMobileBody
import no.talvevex.obosapp.enums.CountryCodeAlpha2
import no.talvevex.obosapp.enums.CountryPrefixPhone

class UpdatePhoneAction(private val viewModel: PersonViewModel, private val mobileNumber: String) :
    suspend (String) -> Unit {
    /**
     * Sends the number as a Norwegian mobile; the token is supplied per call by the caller.
     */
    override suspend fun invoke(idToken: String) = with(viewModel) {
        privateCustomerService.personApi.updateMobile(
            idToken,
            UpdateMobileBody(
                UpdateMobileBody.Telephone(
                    mobileNumber,
                    CountryPrefixPhone.NO.prefix,
                    CountryCodeAlpha2.NO
                )
            )
        )
    }
}
