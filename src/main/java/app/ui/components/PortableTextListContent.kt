/*
 * Lays out portable text blocks in a column spaced 4dp apart. For each item it works out a list
 * number and hands it, with the shared styling, to renderBlock.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import no.talvevex.obosapp.models.PortableText

internal class PortableTextListContent(
    private val modifier: Modifier,
    private val items: List<PortableText>,
    private val linkStyle: TextAlign?,
    private val textStyle: TextStyle,
    private val textColor: Color,
    private val isCompact: Boolean,
    private val isSelectable: Boolean,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            items.forEachIndexed { index, item ->
                // Top-level numbered items count every top-level numbered item up to here;
                // deeper ones count the unbroken run of same-level items directly before them.
                val numberedLevel = if (item.listItem == "number" && item.level == 1) {
                    // Example: with items numbered, bullet, numbered, all at level 1, the third
                    // gets 2, because the bullet between them does not restart the count.
                    items.subList(0, index + 1).count { it.level == 1 && it.listItem == "number" }
                } else if (item.listItem == "number") {
                    buildList {
                        var counter = 1
                        var firstIndex = 0
                        // Walks back from the item itself at i = 0. A step adds one only when the
                        // step before it also matched, and earlier items are matched by level
                        // alone, not by list type. Example: levels 1, 2, 2, 2 give the last item
                        // 3.
                        items.subList(0, index + 1).asReversed().forEachIndexed { i, it ->
                            if (item.level == it.level && i == firstIndex + 1) {
                                counter++
                                firstIndex = i
                            }
                            add(counter)
                        }
                    }.last()
                } else 1

                // Items that are not numbered get 1. blockIndex passes the item's position in the
                // full list.
                renderBlock(
                    text = item,
                    decoration = linkStyle,
                    textStyle = textStyle,
                    color = textColor,
                    index = numberedLevel,
                    blockIndex = index,
                    isCompact = isCompact,
                    isSelectable = isSelectable
                )
            }
        }
    }
}
