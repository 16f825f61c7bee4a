/*
 * Builds a ServiceMessage from id, severity, title and description, passed by position in that
 * order; updatedAt and areas are not carried over.
 */
package no.talvevex.obosapp.models

import app.base.ServiceMessage

fun StatusMessage.toServiceMessage() =
    ServiceMessage(
        id,
        severity,
        title,
        description,
    )
