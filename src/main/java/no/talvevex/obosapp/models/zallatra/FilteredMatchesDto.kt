/*
 * Parcelable wrapper holding how many matches a filter produced.
 */
package no.talvevex.obosapp.models.zallatra

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FilteredMatchesDto(
    val numberOfFilteredMatches: Int
) : Parcelable
