/*
 * Two anchor kinds: Regular has an optional URL type, and InterestAnchor requires one.
 */
package no.talvevex.obosapp.scenes.zallatra

import app.obrafen.ObosWebUrlType

sealed class AnchorItem {
	data class Regular(val urlType: ObosWebUrlType? = null) : AnchorItem()
	data class InterestAnchor(val urlType: ObosWebUrlType) : AnchorItem()
}
