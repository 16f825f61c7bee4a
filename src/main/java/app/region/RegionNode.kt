/*
 * Region and SubRegion are data classes sharing an id; only a Region holds a mutable list of
 * SubRegions.
 */
package app.region

abstract class RegionNode(open val id: String) {
    data class Region(
        override val id: String,
        val name: String,
        val subRegions: MutableList<SubRegion> = mutableListOf()
    ) : RegionNode(id)

    data class SubRegion(
        override val id: String,
        val name: String
    ) : RegionNode(id)
}
