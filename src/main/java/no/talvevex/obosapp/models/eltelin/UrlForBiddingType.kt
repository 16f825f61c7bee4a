/*
 * UrlForBidding writes these names into parcels and reads them back by name.
 */
package no.talvevex.obosapp.models.eltelin

enum class UrlForBiddingType {
    PURCHASE, PREEMPTION;
}
