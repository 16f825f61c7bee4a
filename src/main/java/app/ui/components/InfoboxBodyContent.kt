package app.ui.components

import app.base.ServiceMessage
import androidx.compose.runtime.Composable

/**
 * Shows only the message description.
 */
@Composable
private fun InfoboxBodyContent(value: ServiceMessage) = TextCallbackBody(text = value.description)
