/*
 * Report outcome: Idle until a lead submission succeeds, then Done.
 */
package no.talvevex.obosapp.scenes.zallatra.reportinterest

sealed class ReportState {
    object Idle: ReportState()
    object Done : ReportState()
}
