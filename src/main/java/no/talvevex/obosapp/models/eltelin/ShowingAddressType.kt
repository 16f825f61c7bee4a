/*
 * Lists the four kinds of showing address that ShowingAddress.addressType can take.
 */
package no.talvevex.obosapp.models.eltelin

enum class ShowingAddressType {
    SELF,
    OPENHOUSEEVENTAPARTMENT,
    OPENHOUSEEVENTCENTER,
    BUILDINGPLOT,
}
