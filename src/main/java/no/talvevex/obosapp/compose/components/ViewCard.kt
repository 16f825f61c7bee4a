/*
 * Android view that wraps a Compose ActionButton, exposing image, title, subtitle and click
 * handler as Compose state that recomposes on assignment.
 */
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
import app.ui.components.ImageParams

class ViewCard(context: Context, attrs: AttributeSet?) :
	AbstractComposeView(context,attrs){
	@get:DrawableRes
	var image: Int? by mutableStateOf(null)
	var name: String? by mutableStateOf(null)
	var description: String? by mutableStateOf(null)
	var onClick: () -> Unit by mutableStateOf({})
	var modifier: Modifier by mutableStateOf(Modifier)
	/**
	 * For example, with image set and showIcon false, params becomes null and ActionButton gets no
	 * image.
	 */
	var showIcon: Boolean by mutableStateOf(true)

	@Composable
	override fun Content() {
		// Only drawable resources are shown, and only while showIcon is set.
		ActionButton(
			onClick = onClick,
			params = image?.takeIf { showIcon }?.let { ImageParams(resourceId = it, padding = null) },
			title = name,
			subtitle = description,
			modifier = modifier
		)
	}
}
