package app.address

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import no.talvevex.obosapp.enums.CountryPrefixPhone

object PhoneFieldLambdas {
    /**
     * Kept as an object-level val, so the phone field reuses one lambda instance. It shows the
     * country prefix the number is sent with.
     */
    val leadingIcon: @Composable () -> Unit = {
        Text(text = "+${CountryPrefixPhone.NO.prefix}")
    }
}
