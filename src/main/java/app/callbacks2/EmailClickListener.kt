/*
 * Handles clicks for two unrelated views, and kind picks which one. Kind 0 builds a prefilled
 * email about a preemption report error from the confirm fragment. Any other kind passes a housing
 * ad click from a starred-list view holder to its listener. Owner and payload are cast to the
 * types the chosen branch needs, so a mismatched pair throws ClassCastException on click. For kind
 * 0, the error data goes into string resources, then into an HTML body, then into a mailto URI,
 * and installed activities are checked before it is launched.
 */
package app.callbacks2

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.deeplink.AppUtils
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.HousingAdPreview
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmBeforeReportFragment
import no.talvevex.obosapp.scenes.preemption.starredpreemption.StarredPreemptionsListAdapter

class EmailClickListener(val owner: Any, val kind: Int, val payload: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = owner as PreemptionConfirmBeforeReportFragment
                val error = payload as ReportPreemptionError
                val data = error.reportErrorData

                val email = "preemption@mail.example"
                val caseNumber = data.caseNr
                val subject = fragment.getString(R.string.report_preemption_error_mail_subject, caseNumber)

                val person = data.person
                val fullName = person.fullName

                val id = AppUtils.wrapInBold(person.id)

                // Any null link in this chain gives the localized unknown text instead of failing.
                val phone = person.privateCustomer
                    ?.telephones
                    ?.personalMobile
                    ?.phoneNumber ?: fragment.getString(R.string.unknown)

                val mail = person.privateCustomer?.email?.emailAddress ?: fragment.getString(R.string.unknown)

                // Without a street address, a text built from the case number stands in for the
                // address.
                val address = data.streetAddress?.let {
                    AppUtils.wrapInBold(it)
                } ?: fragment.getString(R.string.ongoing_preemption_id, caseNumber)

                val salesRep = data.advisor?.name?.let {
                    AppUtils.wrapInBold(it)
                } ?: fragment.getString(R.string.preemption_details_no_sales_rep_registered)

                val templateText = fragment.getString(
                    R.string.mail_case_template_content,
                    fullName, id, phone, mail, address, salesRep
                )

                // Newlines become <br> and the text is wrapped in a div, so "a\nb" becomes
                // "<div>a<br>b</div>".
                val htmlText = "<div>${templateText.replace("\n", "<br>")}</div>"

                // Uri.encode percent-encodes subject and body, so spaces, ampersands or question
                // marks in them cannot break the query string.
                val uri = "mailto:$email?subject=${Uri.encode(subject)}&body=${Uri.encode(htmlText)}"

                val selectorIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(uri))

                val pm = fragment.requireContext().packageManager
                // Resolving the intent first means startActivity is only called when some app can
                // handle it; otherwise a toast shows the address.
                val list = pm.queryIntentActivities(selectorIntent, PackageManager.MATCH_DEFAULT_ONLY)

                if (list.isNotEmpty()) {
                    fragment.startActivity(selectorIntent)
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.no_email_client_found, email),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            else -> {
                val holder = owner as StarredPreemptionsListAdapter.AdViewHolder
                val item = payload as HousingAdPreview
                // The listener is nullable, so with none set the click does nothing.
                holder.listener?.onAdClick(item)
            }
        }
    }
}
