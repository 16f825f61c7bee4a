/*
 * Supported app countries, each paired with its two-letter code string.
 */
package no.talvevex.obosapp.enums

enum class AppCountryCode(val short: String) {
    NORWAY("NO"),
    SWEDEN("SE"),
}
