/*
 * Carries one preemption report's details; @Parcelize generates the Parcelable code, so it can
 * travel in a Bundle.
 */
package no.talvevex.obosapp.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportPreemption(
    val streetName: String?,
    val caseNumber: Long,
    val crmCaseNumber: String?,
    val hasInternalPreemptionRight: Boolean,
    val buildingType: BuildingType,
    val advisor: Advisor?,
): Parcelable
