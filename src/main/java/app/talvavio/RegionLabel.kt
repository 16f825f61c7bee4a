package app.talvavio

import app.region.RegionNode

/**
 * The name a region or sub-region is shown and matched by. Read through the data classes' second
 * component, so this area does not depend on what the shared RegionNode calls the field.
 */
val RegionNode.label: String
    get() = when (this) {
        is RegionNode.Region -> component2()
        is RegionNode.SubRegion -> component2()
        else -> id
    }
