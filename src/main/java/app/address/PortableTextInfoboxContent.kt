/*
 * Wraps portable text blocks so that invoking the instance in a column scope renders them.
 */
package app.address

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.components.renderBlocks
import no.talvevex.obosapp.models.PortableText

class PortableTextInfoboxContent(private val items: List<PortableText>) {
    @Composable
    operator fun ColumnScope.invoke() = renderBlocks(items)
}
