package no.talvevex.obosapp.api.benefit.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import no.talvevex.obosapp.models.DurationDto
import no.talvevex.obosapp.models.PortableText
import no.talvevex.obosapp.models.UserParticipationContestDto
import no.talvevex.obosapp.models.benefit.CompanyDto
import no.talvevex.obosapp.models.benefit.HeroDto

/**
 * A multiple-choice contest of a partner (GET benefit/contest/{id}). userAnswer is the member's
 * earlier participation, null until the member has answered.
 */
@Parcelize
data class ContestDto(
    val id: String,
    val slug: String,
    val hero: HeroDto,
    val question: String,
    val answers: List<AnswerDto>,
    val descriptionTerms: List<PortableText>,
    val contestDuration: DurationDto?,
    val partnerDetails: PartnerDetails?,
    val userAnswer: UserParticipationContestDto?,
) : Parcelable {
    /** One answer choice; its key is both the label and the answerKey sent on participation. */
    @Parcelize
    data class AnswerDto(val key: String) : Parcelable

    /** Its string form is the partner's benefit id, which the contest's benefits link opens and logs. */
    @Parcelize
    data class PartnerDetails(val id: String, val partnerText: String?, val company: CompanyDto?) : Parcelable {
        override fun toString(): String = id
    }
}
