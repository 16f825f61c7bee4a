/*
 * Parcelable membership record; only membershipNumber is required, while the active state and
 * seniority may be null.
 */
package no.talvevex.obosapp.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Membership(
    val activeMembership: Boolean?,
    val membershipNumber: String,
    val seniorityFrom: String?,
) : Parcelable
