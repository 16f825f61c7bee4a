/*
 * Android view wrapper that forwards each Compose-state property to a LabeledButton. Setting any
 * field from view code recomposes the button. The two colour fields are resource ids that are
 * resolved only during composition.
 */
package no.talvevex.obosapp.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.colorResource
import android.content.Context
import android.util.AttributeSet
import app.ui.components.ButtonAlign
import app.ui.components.ButtonTone
import app.ui.components.ButtonType
import app.ui.components.LabeledButton

class ViewButton(context: Context, attrs: AttributeSet?) :
	AbstractComposeView(context,attrs){
	var text: String? by mutableStateOf(null)
	var textColor: Int? by mutableStateOf(null)
	/**
	 * The default click handler does nothing, so the button can be pressed before a handler is
	 * assigned.
	 */
	var onClick: () -> Unit by mutableStateOf({})
	var enable: Boolean by mutableStateOf(true)
	var loading: Boolean by mutableStateOf(false)
	var type: ButtonType by mutableStateOf(ButtonType.PRIMARY)
	/**
	 * Passed to LabeledButton as its tone parameter.
	 */
	var mode: ButtonTone by mutableStateOf(ButtonTone.LIGHT)
	var modifier: Modifier by mutableStateOf(Modifier)
	var iconLeft: Int? by mutableStateOf(null)
	var iconRight: Int? by mutableStateOf(null)
	var iconColor: Int? by mutableStateOf(null)
	var align: ButtonAlign by mutableStateOf(ButtonAlign.FLEXIBLE)
	var contentPadding: PaddingValues? by mutableStateOf(null)

	@Composable
	override fun Content() {
		LabeledButton(
			text = text,
			color = textColor?.let { colorResource(it) },
			onClick = onClick,
			type = type,
			align = align,
			tone = mode,
			enabled = enable,
			loading = loading,
			modifier = modifier,
			iconLeft = iconLeft,
			iconRight = iconRight,
			iconColor = iconColor?.let { colorResource(it) },
			contentPadding = contentPadding
		)
	}
}
