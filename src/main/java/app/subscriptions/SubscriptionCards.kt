/*
 * Draws two pieces of subscription UI in Compose: a full-width rectangle whose opacity animates
 * without end, and a themed rounded card that passes every field of one subscription, plus a link
 * handler, on to StatusCard. The card composable holds no state of its own. The placeholder's only
 * state is the animated alpha kept by its transition.
 */
package app.subscriptions

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.person.SubscriptionItem
import app.subscriptions.StatusCard
import app.ui.theme.AppTheme
import no.talvevex.obosapp.R

// Rectangle whose alpha pulses back and forth between 0.4 and 1.
@Composable
fun pulsingPlaceholder(
    color: Color,
    height: Float
) {
    // The transition is remembered, so it keeps running across recompositions and stops only when
    // this composable leaves the composition.
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // Alpha moves linearly from 0.4 to 1 in 1000 ms, then back from 1 to 0.4, so one full pulse
    // takes 2000 ms; it starts at 0.4 when first composed.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0.4f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "",
    )

    // The canvas fills the available width at a fixed height. The Float is
    // taken as dp; for example, 48f gives 48.dp.
    Canvas(
        modifier = Modifier.fillMaxWidth().height(height.dp),
    ) {
        // With no size or offset given, the rectangle covers the whole canvas, and alpha is read
        // inside the draw block, so each animation frame redraws it with the current value.
        drawRect(
            color = color,
            alpha = alpha
        )
    }
}

/**
 * Wraps one StatusCard in AppTheme and a full-width card with 32 dp rounded corners, the surface
 * colour from resources and 1 dp elevation; headline and action default to null unless the caller
 * sets them.
 */
@Composable
fun subscriptionCard(
    icon: Int,
    containerColor: Color,
    title: String,
    description: String,
    buttonText: String,
    busy: Boolean,
    status: SubscriptionItem.Status,
    headline: String? = null,
    action: String? = null,
    onAction: () -> Unit
) {
    // The handler is read here during composition and passed down, so StatusCard receives it as a
    // plain argument.
    val uriHandler = LocalUriHandler.current
    AppTheme {
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(32.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.color_surface)
            ),
            elevation = CardDefaults.cardElevation(1.dp)
        ) {

                // buttonText is handed over as actionText, and every other parameter keeps its own
                // name.
                StatusCard(
                    icon = icon,
                    containerColor = containerColor,
                    busy = busy,
                    headline = headline,
                    status = status,
                    title = title,
                    description = description,
                    action = action,
                    uriHandler = uriHandler,
                    actionText = buttonText,
                    onAction = onAction
                )
        }
    }
}
