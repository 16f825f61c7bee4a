package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.TypographyStyles

/**
 * Shows the item's value in the regular text style.
 */
@Composable
fun LabelTextContent(
    option: DropdownDefaults.DropdownItem
) = Text(
    text = option.value,
    style = TypographyStyles.regularTextStyle(MaterialTheme.typography)
)
