/*
 * Android view that wraps a Compose InformationCard and forwards its Compose-state fields
 * unchanged, so each assignment from view code recomposes the card.
 */
package no.talvevex.obosapp.compose.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import app.ui.components.ImageParams
import app.ui.components.InformationCard

class ViewCardInformation(context: Context, attrs: AttributeSet?) :
	AbstractComposeView(context,attrs){
	/**
	 * Unlike ViewCard, this takes a ready-built ImageParams rather than a drawable id, so the
	 * caller sets padding and the source.
	 */
	var image: ImageParams? by mutableStateOf(null)
	var name: String? by mutableStateOf(null)
	var description: String? by mutableStateOf(null)
	var onClick: () -> Unit by mutableStateOf({})
	var modifier: Modifier by mutableStateOf(Modifier)
	/**
	 * Passed unchanged to InformationCard as its link argument.
	 */
	var link: String? by mutableStateOf(null)

	@Composable
	override fun Content() {
		InformationCard(
            onClick = onClick, imageParams = image, name = name, description = description, modifier = modifier, link = link
		)
	}
}
