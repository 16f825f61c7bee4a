/*
 * Lists building types, each pairing a label string resource with a drawable. HIGHRISE and BLOCK
 * share one image, and Moshi matches the constants by name.
 */
package no.talvevex.obosapp.models

import com.squareup.moshi.JsonClass
import no.talvevex.obosapp.R

@JsonClass(generateAdapter = false)
enum class BuildingType(val stringRes: Int, val imageRes: Int) {
    HIGHRISE(R.string.highrise, R.drawable.type_block),
    BLOCK(R.string.block, R.drawable.type_block),
    TERRACEBLOCK(R.string.terraceblock, R.drawable.type_terraceblock),
    ROW(R.string.row, R.drawable.type_row),
    DETACH(R.string.detach, R.drawable.type_detach),
    SMALL(R.string.small, R.drawable.type_small)
}
