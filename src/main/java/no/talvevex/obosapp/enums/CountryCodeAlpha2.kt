/*
 * Two-letter country codes; the constant names themselves are the codes.
 */
package no.talvevex.obosapp.enums

enum class CountryCodeAlpha2 {
    SE,
    NO
}
