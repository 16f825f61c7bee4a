/*
 * Supplies the shared row content for the surface button in MelvoLinSection.
 */
package app.melvolin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.TypographyStyles
import app.theme.ColorPalette

/**
 * The Icon has a fixed 24dp size and the Text has weight 1f, so the label takes all width left
 * after the icon, which stays at the row's end; the icon is decorative, with a null
 * contentDescription.
 */
object SurfaceButtonLambdas {
    // Label filling the row, followed by a 24dp icon.
    val surfaceButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131952326),
            modifier = Modifier.weight(1f),
            color = ColorPalette.textPrimary,
            style = TypographyStyles.bodyEmphasized(MaterialTheme.typography),
        )
        Icon(
            painter = painterResource(2131165401),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ColorPalette.outline,
        )
    }
}
