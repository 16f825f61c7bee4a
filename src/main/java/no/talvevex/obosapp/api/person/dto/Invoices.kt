package no.talvevex.obosapp.api.person.dto

/**
 * Dates and states stay raw strings, and melvoLinUrl may be absent.
 */
data class Invoices(val invoices: List<Invoice>, val melvoLinUrl: String?) {
    data class Invoice(
        val id: String,
        val state: String,
        val dueDate: String,
        val invoiceUrl: String
    )
}
