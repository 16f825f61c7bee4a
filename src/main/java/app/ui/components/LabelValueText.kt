/*
 * Builds an annotated string that reads as the label, a colon and a space, then the value, all in
 * the theme's body style and aligned to the start. For example, "Rooms" and "3" give "Rooms: 3".
 */
package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import app.ui.theme.AppColors
import app.theme.bodyStyle

@Composable
fun buildLabelValue(
    textLeft: String,
    textRight: String
): AnnotatedString {
    // The function reads the theme's typography, so it must be called inside composition.
    val style = MaterialTheme.typography.bodyStyle
    return buildAnnotatedString {
        withStyle(
            style = style.toParagraphStyle().copy(textAlign = TextAlign.Start)
        ) {
            // Only the label is medium weight; both parts use AppColors.Text.
            withStyle(
                style = style.toSpanStyle().copy(color = AppColors.Text, fontWeight = FontWeight.Medium)
            ) {
                append(textLeft + ": ")
            }
            withStyle(
                style = style.toSpanStyle().copy(color = AppColors.Text)
            ) {
                append(textRight)
            }
        }
    }
}
