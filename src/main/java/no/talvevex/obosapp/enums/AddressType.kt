/*
 * The three address kinds: invoice, delivery and visiting.
 */
package no.talvevex.obosapp.enums

enum class AddressType {
    Invoice,
    Delivery,
    Visiting,
}
