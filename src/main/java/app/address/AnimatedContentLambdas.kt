/*
 * Supplies a composable content lambda for an AnimatedContentScope that passes each
 * InformationStatus to both SuccessStatus and FailureStatus in turn.
 */
package app.address

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.deeplink.FailureStatus
import app.deeplink.InformationStatus
import app.deeplink.SuccessStatus

object AnimatedContentLambdas {
    val animatedContent: @Composable AnimatedContentScope.(InformationStatus) -> Unit = { state ->
        SuccessStatus(state)
        FailureStatus(state)
    }
}
