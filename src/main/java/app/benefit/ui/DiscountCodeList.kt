/*
 * Shows a card of discount codes that animates in when a list arrives and out when the list
 * becomes null. Tapping a code reports it through onAction, copies it to the clipboard and, on
 * older Android versions, shows a toast. The last non-null list is kept in a Ref so the card still
 * has rows while it leaves.
 */
package app.benefit.ui

import android.os.Build
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.R
import app.analytics.Analytics.AnalyticsParam
import app.theme.ColorPalette
import app.theme.labelStyle
import app.theme.smallTextStyle
import app.ui.components.SurfaceButton
import no.talvevex.obosapp.api.benefit.dto.DiscountCodeDto

@Composable
internal fun DiscountCodeList(
    discountCodes: List<DiscountCodeDto>?,
    onAction: (Map<AnalyticsParam, String>) -> Unit
) {
    // Context, clipboard and toast text are read here during composition because the onClick
    // lambda is not composable and cannot call stringResource or read composition locals.
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val copiedToClipboardText = stringResource(R.string.copied_to_clipboard)
    // Keeps the last non-null list so the exit animation still has content to show.
    val displayedCodes = remember { Ref<List<DiscountCodeDto>>() }
    // A null argument keeps the previous list: with codes [A, B] and then null, displayedCodes
    // still holds [A, B] while the exit runs. Writing a Ref does not trigger recomposition, and
    // before any list arrives its value is null.
    displayedCodes.value = discountCodes ?: displayedCodes.value

    // Visibility follows the argument, not displayedCodes, so an empty list counts as visible yet
    // draws nothing because of the check below.
    AnimatedVisibility(
        visible = discountCodes != null,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        val codes = displayedCodes.value
        // Covers both a Ref that was never filled and an empty list.
        if (!codes.isNullOrEmpty()) {
            Card(
                shape = RoundedCornerShape(4.dp),
                colors = CardDefaults.cardColors(containerColor = ColorPalette.lightBlue)
            ) {
                Column(
                    modifier = Modifier.padding(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    codes.forEach { dc ->
                        val codeText = dc.value
                        // Reports the code before copying it; the analytics map holds one entry
                        // keyed by DiscountCode.
                        SurfaceButton(onClick = {
                            onAction(mapOf(AnalyticsParam.DiscountCode to codeText))
                            clipboardManager.setText(AnnotatedString(dc.value))
                            if (Build.VERSION.SDK_INT <= 32) {
                                Toast.makeText(context, copiedToClipboardText, Toast.LENGTH_SHORT).show()
                            }
                        }) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    text = dc.description ?: stringResource(R.string.benefit_id),
                                    style = MaterialTheme.typography.labelStyle(),
                                )

                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Text(
                                        text = dc.value,
                                        modifier = Modifier.weight(1f, fill = false),
                                        style = MaterialTheme.typography.smallTextStyle(),
                                    )
                                    // The check icon is drawn for every code, not only after a
                                    // copy.
                                    Icon(
                                        painter = painterResource(R.drawable.ic_baseline_done_24),
                                        contentDescription = stringResource(R.string.success),
                                        tint = ColorPalette.successGreen,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
