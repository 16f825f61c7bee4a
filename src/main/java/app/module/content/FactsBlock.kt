/*
 * Lays out a facts module as a padded column: an optional heading, the body text, and a
 * highlighted facts panel placed before or after the body according to factsLayout. FactsContent
 * draws that panel on a pale aqua background with rounded corners and generous padding.
 */
package app.module.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.captionStyle
import app.theme.smallTextStyle
import app.theme.subheadingStyle
import app.ui.components.toComposable
import no.talvevex.obosapp.models.ModuleDto

@Composable
fun FactsBlock(facts: ModuleDto.FactsBlock) {
    // The heading style follows the title's type: "h2" uses the subheading style, "h3" the caption
    // style, and any other value, including a missing title, the small text style.
    val titleStyle =
        when (facts.title?.type) {
            "h2" -> MaterialTheme.typography.subheadingStyle
            "h3" -> MaterialTheme.typography.captionStyle
            else -> MaterialTheme.typography.smallTextStyle
        }
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        facts.title?.text?.let {
            Text(
                text = it,
                style = titleStyle
            )
        }
        // Only the exact values "left" and "right" show the facts panel; any other layout value
        // renders the body text alone.
        if (facts.factsLayout == "left") FactsContent(facts)
        facts.textContent.toComposable()
        if (facts.factsLayout == "right") FactsContent(facts)
    }
}

@Composable
fun FactsContent(block: ModuleDto.FactsBlock) {
    // When factsContent is null, nothing is drawn, not even the background.
    block.factsContent?.let { factsContent ->
        factsContent.toComposable(
            modifier =
                Modifier
                    .background(color = ColorPalette.paleAqua, shape = RoundedCornerShape(16.dp))
                    .padding(horizontal = 16.dp, vertical = 32.dp)
        )
    }
}
