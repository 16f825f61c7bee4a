/*
 * Hosts Compose content inside a classic Android view hierarchy: the view keeps a service message
 * and a modifier in Compose state, and Content passes both to ItemText. Because both values live
 * in mutableStateOf, calling either setter from view code triggers recomposition with no manual
 * invalidation.
 */
package no.talvevex.obosapp.compose.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import app.base.ServiceMessage
import app.ui.components.SelectionItem.ItemText

class ViewServiceMessage(context: Context, attrs: AttributeSet?) :  AbstractComposeView(context, attrs) {
    /**
     * Null until setServiceMessage is called; it is passed to ItemText as-is.
     */
    private val serviceMessageState = mutableStateOf<ServiceMessage?>(null)
    private val modifierState = mutableStateOf<Modifier>(Modifier)

    fun getModifier(): Modifier = modifierState.value
    fun setModifier(modifier: Modifier) {
        modifierState.value = modifier
    }

    fun getServiceMessage(): ServiceMessage? {
        return serviceMessageState.value
    }
    fun setServiceMessage(serviceMessage: ServiceMessage?) {
        serviceMessageState.value = serviceMessage
    }

    @Composable
    override fun Content() {
        ItemText(getModifier(), getServiceMessage())
    }
}
