/*
 * Describes one attribute chip. It is either a titled text value or a construction completion that
 * HousingUnitAttributeAdapter formats itself.
 */
package app.priceinfo

import androidx.annotation.StringRes
import no.talvevex.obosapp.models.zallatra.ConstructionCompletionType

sealed class AttributeItem {

    data class Regular(@StringRes val title: Int, val attribute: String) : AttributeItem()

    data class ConstructionCompletion(val constructionCompletionType: ConstructionCompletionType) : AttributeItem()
}
