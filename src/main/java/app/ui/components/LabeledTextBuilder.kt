/*
 * Builds a one-paragraph "label: value" AnnotatedString in the theme's small text style. Both
 * parts use the secondary text color, and only the value is semi-bold; the paragraph is forced to
 * start alignment.
 */
package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import app.theme.ColorPalette
import app.theme.smallTextStyle

@Composable
fun buildLabeledText(textLeft: String, textRight: String): AnnotatedString {
    val textStyle = MaterialTheme.typography.smallTextStyle
    val labelStyle = textStyle.toSpanStyle().copy(color = ColorPalette.TextSecondary)
    val valueStyle = textStyle.toSpanStyle().copy(color = ColorPalette.TextSecondary, fontWeight = FontWeight.SemiBold)

    return buildAnnotatedString {
        withStyle(textStyle.toParagraphStyle().copy(textAlign = TextAlign.Start)) {
            withStyle(labelStyle) {
                // The colon and space belong to the label span, so ("Size", "12") renders "Size: "
                // at normal weight followed by "12" in semi-bold.
                append("$textLeft: ")
            }
            withStyle(valueStyle) {
                append(textRight)
            }
        }
    }
}
