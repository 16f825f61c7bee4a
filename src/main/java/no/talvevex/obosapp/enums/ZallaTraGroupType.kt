/*
 * Four group kinds, each paired with a string value.
 */
package no.talvevex.obosapp.enums

enum class ZallaTraGroupType(val value: String) {
    ALL("All"),
    ONH("ONH"),
    OEM("OEM"),
    BLOCKWATNE("BlockWatne"),
}
