/*
 * Country calling prefixes, stored as digits without a leading plus sign.
 */
package no.talvevex.obosapp.enums

enum class CountryPrefixPhone(val prefix: String) {
    NO("47"),
    SE("46")
}
