/*
 * Defines composable content for an AnimatedVisibility block: one small-styled hint text read from
 * string resources.
 */
package app.address

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.TypographyStyles
import no.talvevex.obosapp.R

object PhoneHintLambdas {
    val phoneHintContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(R.string.hint_attachment_footer),
            modifier = Modifier.padding(top = 32.dp, bottom = 24.dp),
            style = TypographyStyles.smallTextStyle(MaterialTheme.typography)
        )
    }
}
