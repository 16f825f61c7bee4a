/*
 * Renders a service message by passing only its description to renderBlocks.
 */
package app.ui.components

import app.base.ServiceMessage
import androidx.compose.runtime.Composable

@Composable
fun InfoboxBodyContent(value: ServiceMessage) = renderBlocks(text = value.description)
