/*
 * Renders a text module by passing its content to renderBlocks, inset 16dp on the left and right.
 */
package app.module.content

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.renderBlocks
import no.talvevex.obosapp.models.ModuleDto

@Composable
fun TextBlock(text: ModuleDto.TextBlock) =
    renderBlocks(
        text = text.content,
        modifier = Modifier.padding(horizontal = 16.dp),
    )
