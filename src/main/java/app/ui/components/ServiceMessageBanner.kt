package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.base.ServiceMessage
import app.ui.theme.AppTheme

object SelectionItem {
    /**
     * A service message as an infobox in the colour of its severity, with its title and its
     * description. A null message draws nothing.
     */
    @Composable
    fun ItemText(modifier: Modifier = Modifier, serviceMessage: ServiceMessage?) {
        val message = serviceMessage ?: return
        AppTheme {
            InfoboxStyled(modifier = modifier, type = message.severityLevel, title = message.title) {
                InfoboxBodyContent(message)
            }
        }
    }
}
