package app.benefit.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

/**
 * Composable lambdas kept as singletons.
 */
object ComposableHolder {
    /**
     * Empty row content.
     */
    val scaffoldComposable: @Composable RowScope.() -> Unit = {}

    /**
     * Button content: a 24 dp icon tinted with the palette colour.
     */
    val buttonComposable: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(2131165400),
            contentDescription = stringResource(2131951927),
            modifier = Modifier.size(24.dp),
            tint = ColorPalette.successGreen
        )
    }
}
