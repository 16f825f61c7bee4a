/*
 * Android view that hosts a Compose TextWithIcon. Its text, modifier and optional icon are Compose
 * state, so assigning them from view code triggers recomposition.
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
import app.ui.components.TextWithIcon

class ViewBulletPoint(context: Context, attrs: AttributeSet?) :
	AbstractComposeView(context, attrs) {
	var text: String by mutableStateOf("")
	var modifier: Modifier by mutableStateOf(Modifier)
	/**
	 * A drawable resource id. Null is passed straight through to TextWithIcon.
	 */
	@get:DrawableRes
	var icon: Int? by mutableStateOf(null)

	@Composable
	override fun Content() {
		TextWithIcon(
			text,
			modifier,
			icon
		)
	}
}
