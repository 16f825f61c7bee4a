/*
 * Tells the view whether a bidding link can be shown, carrying it when present.
 */
package no.talvevex.obosapp.scenes.zallatra.eltelin

import no.talvevex.obosapp.models.eltelin.UrlForBidding

sealed class BiddingState {

    data class Regular(
        val urlForBidding: UrlForBidding
    ) : BiddingState()

    object BiddingEmpty : BiddingState()

}
