package no.talvevex.obosapp.scenes.preemption

/**
 * Where the pre-emption ads are on the web: the path that follows the ad site's address.
 */
object PreemptionAds {
    const val OBOSPath = "preemption/ads"
}
