/*
 * Classic Android view that hosts a Compose StyledCard with text inside it. The init block seeds
 * text, colour, icon visibility and fill from XML attributes. Every property is Compose state, so
 * setting one from view code after inflation recomposes the card.
 */
package no.talvevex.obosapp.compose.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import app.ui.components.StyledCard
import styleables.ObosStyleables

class ViewBomb(context: Context, attrs: AttributeSet?) :
	AbstractComposeView(context, attrs) {
	var text: String by mutableStateOf("")
	var modifier: Modifier by mutableStateOf(Modifier)
	/**
	 * This colour resource is the default here, and init uses it again as the fallback when the
	 * XML colour attribute is missing.
	 */
	var color: Int by mutableStateOf(context.getColor(2131034233))
	var showIcon: Boolean by mutableStateOf(true)
	var shouldFill: Boolean by mutableStateOf(false)

	init {
		// Attribute indices into the view's styleable array
		val themedAttributes = context.obtainStyledAttributes(
			attrs, ObosStyleables.viewBomb, 0, 0
		).apply {
			text = getString(3).orEmpty()
			color = getColor(
				0,
				context.getColor(2131034233)
			)
			showIcon = getBoolean(2, true)
			shouldFill = getBoolean(1, false)
		}
		// The TypedArray is read only inside apply, before this line, so recycling it here loses
		// nothing.
		themedAttributes.recycle()
	}

	@Composable
	override fun Content() {
		StyledCard(
			modifier,
			Color(color),
			showIcon,
			shouldFill
		) {
			Text(text)
		}
	}
}
