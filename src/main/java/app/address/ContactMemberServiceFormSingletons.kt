/*
 * Holds one shared composable lambda that shows the contact form helper string as field helper
 * text.
 */
package app.address

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.components.TextFieldDefaults
import no.talvevex.obosapp.R

object ContactMemberServiceFormSingletons {
    val formComposable: @Composable () -> Unit = @Composable {
        TextFieldDefaults.HelperText(stringResource(id = R.string.contact_form_helper))
    }
}
