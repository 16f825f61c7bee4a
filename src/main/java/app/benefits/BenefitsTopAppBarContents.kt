/*
 * Supplies the fixed composable slots for the benefits top bar: a search icon with no content
 * description, 24 dp menu and favorites icons tinted with the accent colour, and an empty divider.
 * Because they are vals on an object, each lambda is created once and the same instance is passed
 * on every recomposition.
 */
package app.benefits

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import no.talvevex.obosapp.R

internal object BenefitsTopAppBarContents {
    val searchIconContent: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_search), contentDescription = null)
    }

    val menuIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_menu),
            contentDescription = stringResource(R.string.menu),
            modifier = Modifier.size(24.dp),
            tint = AppColors.Accent
        )
    }

    /**
     * The BoxScope receiver matches the content slot of BadgedBox, where this icon sits under the
     * region filter count badge.
     */
    val badgeContent: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_favorite),
            contentDescription = stringResource(R.string.favorites),
            modifier = Modifier.size(24.dp),
            tint = AppColors.Accent
        )
    }

    /**
     * This is an empty lambda, so the scrollable tab row draws no divider under its tabs.
     */
    val dividerContent: @Composable () -> Unit = {}
}
