/*
 * Captures every argument for BenefitScaffold so the scaffold can be handed around and invoked as
 * a composable with no parameters.
 */
package app.benefit.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.compose.foundation.ScrollState
import no.talvevex.obosapp.models.ImageDataDto

internal class ScaffoldContent(
    private val navController: NavController,
    private val title: String,
    private val image: ImageDataDto?,
    private val logo: ImageDataDto?,
    private val style: ScrollState?,
    private val subtitle: String?,
    private val enabled: Boolean,
    private val footer: (@Composable ColumnScope.() -> Unit)?,
    private val header: @Composable ColumnScope.() -> Unit,
    private val actions: (@Composable ColumnScope.() -> Unit)?,

    private val content: @Composable ColumnScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Each captured value goes through unchanged: image, logo, the ScrollState named style,
        // subtitle, footer and actions stay null when given null, while header and content are
        // always passed.
        BenefitScaffold(
            navController = navController,
            title = title,
            image = image,
            logo = logo,
            style = style,
            subtitle = subtitle,
            enabled = enabled,
            footer = footer,
            header = header,
            actions = actions,
            content = content,
        )
    }
}
