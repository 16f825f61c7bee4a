package no.talvevex.obosapp.compose.components

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import app.ui.components.ActionButton

class ViewCard(context: Context, attrs: AttributeSet?) :
	AbstractComposeView(context,attrs){
	@DrawableRes
	var image: Int? by mutableStateOf(null)
	var name: String? by mutableStateOf(null)
	var description: String? by mutableStateOf(null)
	/**
	 * The default is a no-op, so the card ignores clicks until onClick is set.
	 */
	var onClick: () -> Unit by mutableStateOf({})
	var modifier: Modifier by mutableStateOf(Modifier)
	var showIcon: Boolean by mutableStateOf(true)

	@Composable
	override fun Content() {
		// Only drawable resources are shown, because imageUrl is always passed as null.
		ActionButton(
			onClick = onClick,
			name = name,
			description = description,
			modifier = modifier,
			image = image,
			imageUrl = null,
			showIcon = showIcon
		)
	}
}
