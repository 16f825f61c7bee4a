/*
 * Renders a banner module as a colored column holding an 80 dp cropped image, a centered title and
 * description, and a list of call-to-action buttons. The banner's color string picks the
 * background and, through a tone and text-color pair, how text and buttons contrast with it, while
 * its width string decides whether the background is inset. Each button click runs a
 * ModuleActionLambda of kind 0, which logs through logFunction and opens the link's URI.
 */
package app.module.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.analytics.Analytics
import app.theme.ColorPalette
import app.theme.TypographyStyles
import app.ui.components.ButtonTone
import app.ui.components.ButtonType
import app.ui.components.LabeledButton
import app.ui.components.renderBlocks
import app.util.Pair
import coil.compose.AsyncImage
import no.talvevex.obosapp.models.ModuleDto
import no.talvevex.obosapp.models.subcomposeModel

@Composable
fun Banner(
    banner: ModuleDto.Banner,
    logFunction: (Analytics.AnalyticsEvent, Map<Analytics.AnalyticsParam, String>) -> Unit,
) {
    val uriHandler = LocalUriHandler.current
    // Unknown or null color strings fall back to paleBlue, the same as "sky".
    val backgroundColor = when (banner.color) {
        "blue" -> ColorPalette.navyDark
        "gray" -> ColorPalette.paleGray
        "green-dark" -> ColorPalette.tealDark
        "mint-light" -> ColorPalette.mintPale
        "sky" -> ColorPalette.paleBlue
        else -> ColorPalette.paleBlue
    }
    // A "center" width puts 16 dp of horizontal padding outside the background, so the colored
    // area is inset from the edges; any other width lets it span the full width.
    val backgroundAlignment = if (banner.width == "center") 16f else 0f
    // Only the two dark backgrounds, "blue" and "green-dark", get the DARK tone with white text;
    // every other color, unknown ones included, gets LIGHT with dark gray.
    val colorPair = if (listOf("blue", "green-dark").contains(banner.color)) {
        Pair(
            ButtonTone.DARK,
            ColorPalette.white,
        )
    } else {
        Pair(
            ButtonTone.LIGHT,
            ColorPalette.darkGray,
        )
    }
    val buttonTone = colorPair.component1()
    val colorButtonIndex = colorPair.component2()

    // Modifier order matters: the first padding sits outside the background and the second inside
    // it, so the color fills the area between them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = backgroundAlignment
                    .dp,
            )
            .background(
                color = backgroundColor,
                shape = RectangleShape,
            )
            .padding(
                horizontal = 16
                    .dp,
                vertical = 24.dp,
            ),
        verticalArrangement = Arrangement
            .spacedBy(
                24.dp,
            ),
        horizontalAlignment = Alignment.Start,
    ) {
        AsyncImage(
            model = banner.image.subcomposeModel(),
            contentDescription = banner.image.alt,
            modifier = Modifier.size(
                80
                    .dp,
            ),
            contentScale = ContentScale.Crop,
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(
                8.dp,
            ),
        ) {
            Text(
                text = banner.title,
                color = colorButtonIndex,
                textAlign = TextAlign.Center,
                style = TypographyStyles.subheadingStyle(MaterialTheme.typography),
            )
            // Uses the title's color, so both follow the same dark or light choice.
            renderBlocks(
                text = banner.description,
                decoration = TextAlign.Center,
                color = colorButtonIndex,
            )
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(
                16.dp,
            ),
        ) {
            // A null cta or a null links list renders no buttons and leaves this column empty.
            banner.cta.let { dto ->
                if (dto != null) {
                    // Each link gets one button whose click runs kind 0 with logFunction, the link
                    // and uriHandler. The cta's type, not the link's, picks the style: "link" or
                    // "buttonLink" makes every button a LINK; otherwise index 0 is PRIMARY and the
                    // rest SECONDARY, so three links render as PRIMARY, SECONDARY, SECONDARY.
                    dto.links?.forEachIndexed { index, linkDto ->
                        LabeledButton(
                            text = linkDto.text,
                            onClick = ModuleActionLambda(logFunction, linkDto, uriHandler, 0),
                            type = if (listOf("link", "buttonLink").contains(dto.type)) {
                                app.ui.components.ButtonType.LINK
                            } else {
                                if (index == 0) {
                                    app.ui.components.ButtonType.PRIMARY
                                } else {
                                    app.ui.components.ButtonType.SECONDARY
                                }
                            },
                            tone = buttonTone,
                        )
                    }
                }
            }
        }
    }
}
