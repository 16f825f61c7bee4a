/*
 * Draws the app's buttons in Jetpack Compose on top of Material3's Button. Button turns a
 * ButtonType and ButtonTone into padding, colors, border and shape. It then lays out an optional
 * one-line label, followed by caller content, in a centered Row. LabeledButton forwards its
 * settings to Button and supplies that content: a spinner while loading, or else an optional left
 * icon, text styled and underlined by type, and an optional right icon.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button as Material3Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.buttonLabel
import app.ui.theme.AppTheme

/**
 * An explicit contentPadding replaces the type's padding. Width and height size the inner Row in
 * dp, not the whole button, so a PRIMARY button with width 100 is 148dp wide once its 24dp padding
 * on each side is added.
 */
@Composable
internal fun Button(
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
  buttonType: ButtonType = ButtonType.PRIMARY,
  align: ButtonAlign = ButtonAlign.FLEXIBLE,
  tone: ButtonTone = ButtonTone.LIGHT,
  enabled: Boolean = true,
  selected: Boolean = false,
  width: Int? = null,
  height: Int? = null,
  contentColor: Color? = null,
  label: String? = null,
  contentPadding: PaddingValues? = null,
  content: (@Composable RowScope.() -> Unit)? = null
) {

  // A 1dp minimum on both axes fills the minimum constraints. Material3's own default minimum size
  // only applies to unset minimums, so it no longer takes effect, and zero-padding TEXT and LINK
  // buttons can shrink to their content. The caller's modifier is chained after this.
  val sizeModifier = if (align == ButtonAlign.FLEXIBLE) {
    Modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
  } else {
    // Any align other than FLEXIBLE stretches the button to the full available width.
    Modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp).fillMaxWidth()
  }

  AppTheme {

    // Tone matters only for PRIMARY, SECONDARY and LINK. TEXT and TEXT_SMALL ignore it, and LIGHT
    // falls into each else branch.
    val buttonStyle = when (buttonType) {
      ButtonType.PRIMARY -> ButtonStyle(
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 10.dp),
        colors = when (tone) {
          ButtonTone.DARK -> ButtonDefaults.buttonColors(
            containerColor = ColorPalette.PrimaryOnDark,
            contentColor = ColorPalette.Dark,
            disabledContainerColor = ColorPalette.Disabled,
            disabledContentColor = ColorPalette.Dark
          )
          // BRAND takes its container color from a color resource instead of the palette.
          // SECONDARY and LINK have no BRAND branch, so they treat it like LIGHT.
          ButtonTone.BRAND -> ButtonDefaults.buttonColors(
            containerColor = colorResource(2131034904),
            contentColor = ColorPalette.Light,
            disabledContainerColor = ColorPalette.Disabled,
            disabledContentColor = ColorPalette.DisabledContent
          )
          else -> ButtonDefaults.buttonColors(
            containerColor = ColorPalette.Primary,
            contentColor = ColorPalette.Light,
            disabledContainerColor = ColorPalette.Disabled,
            disabledContentColor = ColorPalette.DisabledContent
          )
        }
      )
      // Secondary buttons keep the primary padding but add a 2dp outline.
      ButtonType.SECONDARY -> ButtonStyle(
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 10.dp),
        colors = when (tone) {
          ButtonTone.DARK -> ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = ColorPalette.PrimaryOnDark,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = ColorPalette.Disabled
          )
          else -> ButtonDefaults.buttonColors(
            containerColor = ColorPalette.Light,
            contentColor = ColorPalette.Dark,
            disabledContainerColor = ColorPalette.DisabledSurface,
            disabledContentColor = ColorPalette.Dark
          )
        },
        border = BorderStroke(
          2.dp,
          SolidColor(
            when (tone) {
              // The border color is chosen from enabled here because a BorderStroke does not
              // switch with the button's disabled state the way ButtonColors does.
              ButtonTone.DARK -> if (enabled) ColorPalette.PrimaryOnDark else ColorPalette.Disabled
              else -> if (enabled) ColorPalette.Primary else ColorPalette.DisabledOutline
            }
          )
        )
      )
      // Zero padding and a rectangular shape keep text buttons at the size of their content, with
      // a transparent container.
      ButtonType.TEXT, ButtonType.TEXT_SMALL -> ButtonStyle(
        contentPadding = PaddingValues(0.dp),
        colors = ButtonDefaults.buttonColors(
          containerColor = Color.Transparent,
          contentColor = ColorPalette.Primary,
          disabledContainerColor = Color.Transparent,
          disabledContentColor = ColorPalette.DisabledOutline
        ),
        shape = RectangleShape
      )
      // Link content uses the same color whether enabled or disabled, so a disabled link looks
      // like an enabled one.
      ButtonType.LINK, ButtonType.LINK_SMALL -> ButtonStyle(
        contentPadding = PaddingValues(0.dp),
        colors = when (tone) {
          ButtonTone.DARK -> ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = ColorPalette.Light,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = ColorPalette.Light
          )
          else -> ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = ColorPalette.Dark,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = ColorPalette.Dark
          )
        },
        shape = RectangleShape
      )
    }

    // When the chosen style leaves shape null, the theme's small shape is used.
    val shape = buttonStyle.shape ?: MaterialTheme.shapes.small

    // Elevation is zero for the default, pressed and focused states, so every type stays flat.
    Material3Button(
      modifier = sizeModifier.then(modifier),
      onClick = onClick,
      enabled = enabled,
      shape = shape,
      colors = buttonStyle.colors,
      elevation = ButtonDefaults.buttonElevation(0.dp, 0.dp, 0.dp),
      border = buttonStyle.border,
      contentPadding = if (contentPadding != null) contentPadding else buttonStyle.contentPadding,
      content = {

        var contentModifier: Modifier = Modifier
        if (width != null) contentModifier = contentModifier.width(width.dp)
        if (height != null) contentModifier = contentModifier.height(height.dp)

        Row(
          modifier = contentModifier,
          horizontalArrangement = Arrangement.Center,
          verticalAlignment = Alignment.CenterVertically
        ) {

          // The label is drawn on one line and is semibold when selected. contentColor recolors
          // only this label; without it, the label takes the content color set by type and tone.
          label?.let {
            Text(
              text = it,
              color = contentColor ?: LocalContentColor.current,
              maxLines = 1,
              fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
            )
          }

          // Caller content follows the label in the same Row, so a label and content sit side by
          // side.
          if (content != null) content()

        }

      }
    )
  }
}

/**
 * The text and label parameters are separate. label is passed to Button and drawn first on one
 * line, while text is drawn here after it on up to two lines. color styles text, and contentColor
 * styles label.
 */
@Composable
fun LabeledButton(
  text: String?,
  modifier: Modifier = Modifier,
  color: Color? = null,
  onClick: () -> Unit,
  type: ButtonType = ButtonType.PRIMARY,
  align: ButtonAlign = ButtonAlign.FLEXIBLE,
  tone: ButtonTone = ButtonTone.LIGHT,
  enabled: Boolean = true,
  selected: Boolean = false,
  width: Int? = null,
  height: Int? = null,
  contentColor: Color? = null,
  label: String? = null,
  contentPadding: PaddingValues? = null,
  loading: Boolean = false,
  iconLeft: Int? = null,
  iconRight: Int? = null,
  iconColor: Color? = null
) {
  // Every argument except text, color, loading, the icons and iconColor is forwarded unchanged.
  Button(
    onClick = onClick,
    buttonType = type,
    align = align,
    width = width,
    height = height,
    enabled = enabled,
    selected = selected,
    contentColor = contentColor,
    contentPadding = contentPadding,
    label = label,
    tone = tone,
    modifier = modifier,
    content = {
      // While loading, a spinner stands in for the icons and the text.
      if (loading) {
        // The spinner replaces only this content, so a label passed through still shows beside it.
        // It is 20dp and tinted with the current content color.
        CircularProgressIndicator(modifier = Modifier.size(20.dp), color = LocalContentColor.current, strokeWidth = 2.dp)
      } else {
        iconLeft?.let {
          // Icons carry no content description and are tinted with iconColor, or with the button's
          // content color when iconColor is null.
          Icon(painterResource(it), contentDescription = null, modifier = Modifier.padding(end = 8.dp), tint = iconColor ?: LocalContentColor.current)
        }
        if (text != null) {
          val textColor = color ?: LocalContentColor.current
          // The small variants switch to bodySmall, and every other type uses the app's
          // buttonLabel style.
          val style = if (type == ButtonType.TEXT_SMALL || type == ButtonType.LINK_SMALL) {
            MaterialTheme.typography.bodySmall
          } else {
            MaterialTheme.typography.buttonLabel
          }
          // Only LINK and LINK_SMALL are underlined.
          Text(
            text = text,
            color = textColor,
            textDecoration = if (type != ButtonType.LINK && type != ButtonType.LINK_SMALL) TextDecoration.None else TextDecoration.Underline,
            maxLines = 2,
            style = style
          )
        }
        // The right icon mirrors the left one, with its 8dp gap on the start side instead.
        iconRight?.let {
          Icon(painterResource(it), contentDescription = null, modifier = Modifier.padding(start = 8.dp), tint = iconColor ?: LocalContentColor.current)
        }
      }
    }
  )
}
