/*
 * Wraps card content for a column scope. The invoke method places the given content inside padded
 * nested rows, under the theme's body-large text style.
 */
package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.bodyLargeStyle

class CardContent3(flags: Long, val content: @Composable () -> Unit) : @Composable ColumnScope.() -> Unit {
	@Composable
	override operator fun invoke(scope: ColumnScope) {
		Row(
			modifier = Modifier
		) {
			// Adds 8dp horizontal and 6dp vertical padding around the content.
			Row(
				modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp)
			) {

				// Text inside content inherits the body-large style unless it sets its own style.
				ProvideTextStyle(MaterialTheme.typography.bodyLargeStyle) {
					content.invoke()

				}
			}
		}
	}
}
