package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.TypographyStyles

/**
 * Shows the item's itemValue in the regular text style.
 */
@Composable
private fun LabelTextContent(
    option: DropdownItem
) = Text(
    text = option.itemValue,
    style = TypographyStyles.regularTextStyle(MaterialTheme.typography)
)
