package app.address

import android.content.Context
import no.talvevex.obosapp.R

/**
 * A message counts only when it holds more than blanks.
 */
fun isValidContactInquiryMessage(message: String): Boolean = message.isNotBlank()

/**
 * The error shown under a contact form field that is missing its value: the form's helper text.
 */
fun Context.stringForResource(value: String): String = getString(R.string.contact_form_helper)
