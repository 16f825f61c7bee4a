/*
 * Holds one service message and maps its severity string to a level: critical to Critical, warning
 * to Warn, and any other value to Info.
 */
package app.base

import app.ui.components.ServiceMessageSeverity
import no.talvevex.obosapp.models.PortableText

data class ServiceMessage(
    val id: String,
    val severity: String,
    val title: String,
    val description: List<PortableText>
) {
    val severityLevel: ServiceMessageSeverity = when(severity) {
        "critical" -> ServiceMessageSeverity.Critical
        "warning" -> ServiceMessageSeverity.Warn
        else -> ServiceMessageSeverity.Info
    }
}
