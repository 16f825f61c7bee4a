/*
 * Holds a content feed response as a list of items, each one of five sealed subtypes that share an
 * id, type and slug and add their own display fields. Every class is Parcelable via Parcelize, so
 * a feed or a single item can be put into an Android Bundle or Intent. Event also maps its
 * eventType string to an Android string resource for a label.
 */
package no.talvevex.obosapp.api.contentFeed.dto

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.DurationDto
import no.talvevex.obosapp.models.UserParticipationContestDto
import no.talvevex.obosapp.models.benefit.CompanyDto
import no.talvevex.obosapp.models.benefit.ExternalViewDto
import no.talvevex.obosapp.models.benefit.HeroDto

/**
 * Moshi builds the JSON adapter for this wrapper at compile time.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ContentFeedResponseDto(val content: List<Content>) : Parcelable {
    /**
     * Because Content is sealed, a when over it can cover these five subtypes exhaustively without
     * an else branch.
     */
    sealed class Content : Parcelable {
        abstract val id: String
        abstract val type: String
        abstract val slug: String

        @Parcelize
        data class Article(
            override val id: String,
            override val type: String,
            override val slug: String,
            val hero: HeroDto,
            val externalView: ExternalViewDto,
        ) : Content()

        @Parcelize
        data class Campaign(
            override val id: String,
            override val type: String,
            override val slug: String,
            val hero: HeroDto,
            val externalView: ExternalViewDto,
            val company: CompanyDto?,
            val directUrl: String?
        ) : Content()

        /**
         * Here contestTitle cannot be null, but duration and participation can be.
         */
        @Parcelize
        data class Contest(
            override val id: String,
            override val type: String,
            override val slug: String,
            val hero: HeroDto,
            val externalView: ExternalViewDto,
            val company: CompanyDto?,
            val contestDuration: DurationDto?,
            val contestTitle: String,
            val userParticipation: UserParticipationContestDto?
        ) : Content()

        @Parcelize
        data class Event(
            override val id: String,
            override val type: String,
            override val slug: String,
            val hero: HeroDto,
            val externalView: ExternalViewDto,
            val company: CompanyDto?,
            val practicalDetails: String?,
            val eventType: String?
        ) : Content() {
            /**
             * This is a getter with no backing field, so Parcelize does not write it to the
             * parcel; it is worked out again from eventType on each access. The match is exact:
             * "concert" gives R.string.concert_label, while "Concert" or null gives null.
             */
            val labelStringResource: Int?
                get() = when (eventType) {
                    "concert" -> R.string.concert_label
                    "performance" -> R.string.performance_label
                    "event" -> R.string.event_label
                    else -> null
                }
        }

        /**
         * Partner has the same fields as Campaign minus directUrl, but in a different order, which
         * matters for positional constructor calls.
         */
        @Parcelize
        data class Partner(
            override val id: String,
            override val type: String,
            override val slug: String,
            val company: CompanyDto?,
            val externalView: ExternalViewDto,
            val hero: HeroDto,
        ) : Content()
    }
}
