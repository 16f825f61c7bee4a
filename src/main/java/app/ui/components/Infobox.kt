/*
 * Draws coloured information boxes in layers. Infobox is the rounded surface, and its background
 * comes from the style. InfoboxStyled adds an optional icon-and-title header, and
 * InfoboxWithDescription and InfoboxWithLink put text inside a styled box. Each layer forwards
 * modifier, content padding and elevation to the one below, so a change to Infobox's surface shows
 * in all of them. InfoboxWithLink always uses the Info style.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.bodyEmphasis
import app.theme.smallTextStyle

/** The background of an infobox of the given style. */
private fun InfoboxStyle.background(): Color = when (this) {
    // The when is an expression over an enum, so it must be exhaustive: a new
    // ServiceMessageSeverity value will not compile until it is given a colour here.
    InfoboxStyle.Critical -> ColorPalette.errorRedBg
    InfoboxStyle.Warn -> ColorPalette.warningYellowBg
    InfoboxStyle.Info -> ColorPalette.lightBlue6
    InfoboxStyle.Success -> ColorPalette.lightGreen2
}

/** A rounded box coloured by [type] around [content]. */
@Composable
fun Infobox(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier.padding(16.dp),
    elevation: Float = 0f,
    type: InfoboxStyle = InfoboxStyle.Info,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Elevation arrives as a plain Float and is turned into dp, so the default 0 draws no shadow;
    // contentColor sets the default colour for text and icons inside.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = type.background(),
        contentColor = ColorPalette.neutralDarkGray,
        shadowElevation = elevation.dp,
    ) {
        // contentModifier carries the inner padding, so a replacement without padding puts the
        // content right against the box edges.
        Column(modifier = contentModifier, verticalArrangement = Arrangement.spacedBy(4.dp), content = content)
    }
}

/** An [Infobox] with an optional title, led by an icon when [iconRes] is not 0. */
@Composable
fun InfoboxStyled(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier.padding(16.dp),
    elevation: Float = 0f,
    type: InfoboxStyle = InfoboxStyle.Info,
    title: String? = null,
    iconRes: Int = 0,
    content: @Composable ColumnScope.() -> Unit,
) {
    Infobox(modifier, contentModifier, elevation, type) {
        // The header row is drawn only when there is an icon or a title, so a box with neither
        // starts directly with its content.
        if (title != null || iconRes != 0) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                if (iconRes != 0) {
                    // 0 means no icon, because Android resource ids are never 0.
                    Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
                }
                if (title != null) {
                    Text(title, style = MaterialTheme.typography.bodyEmphasis)
                }
            }
        }
        // The caller's content follows the header in the same column, spaced 4dp apart.
        content()
    }
}

/** An infobox of the given style with a title and a description. */
@Composable
fun InfoboxWithDescription(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier.padding(16.dp),
    elevation: Float = 0f,
    style: InfoboxStyle = InfoboxStyle.Info,
    title: String? = null,
    description: String,
    iconRes: Int = 0,
) {
    // The description uses smallTextStyle, which is bodySmall.
    InfoboxStyled(modifier, contentModifier, elevation, style, title, iconRes) {
        Text(description, style = MaterialTheme.typography.smallTextStyle)
    }
}

/**
 * An information box with a title and a description, followed by a link when [values] holds its
 * text and its address.
 */
@Composable
fun InfoboxWithLink(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier.padding(16.dp),
    elevation: Float = 0f,
    title: String? = null,
    description: String,
    values: Pair<String, String>? = null,
    iconRes: Int = 0,
) {
    // The handler is read during composition because a composition local cannot be read inside the
    // click lambda.
    val uriHandler = LocalUriHandler.current
    InfoboxStyled(modifier, contentModifier, elevation, InfoboxStyle.Info, title, iconRes) {
        Text(description, style = MaterialTheme.typography.smallTextStyle)
        // The pair is the link text and then the address; with null, only the description shows.
        // If openUri fails, for example when no app can open the address, runCatching swallows the
        // error and the tap does nothing.
        values?.let { (text, url) ->
            Text(
                text = text,
                modifier = Modifier.clickable { runCatching { uriHandler.openUri(url) } },
                color = ColorPalette.primaryBlue,
                textDecoration = TextDecoration.Underline,
                style = MaterialTheme.typography.smallTextStyle,
            )
        }
    }
}
