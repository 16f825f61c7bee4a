package app.address

import android.content.Context
import no.talvevex.obosapp.R

/**
 * Error text of a contact field, read from the context; kind 0 is the e-mail field, whose error
 * names the field, as the phone field's does.
 */
class ContextAction(private val kind: Int, private val context: Context) : (String) -> String {
    override fun invoke(value: String): String = context.getString(if (kind == 0) R.string.email else R.string.phone_number)
}
