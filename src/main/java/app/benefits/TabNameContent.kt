/*
 * Draws a category tab's label from the benefit's name, with the same padding as the pinned label
 * and a style that depends on whether this tab is selected.
 */
package app.benefits

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.mediumTextStyle
import app.theme.smallTextStyle
import no.talvevex.obosapp.models.benefit.IdAndNameDto

class TabNameContent(
    private val benefit: IdAndNameDto,
    private val index: Int,
    private val selectedTabIndex: MutableState<Int>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Text(
            benefit.name,
            Modifier.padding(horizontal = 8.dp).padding(top = 10.dp, bottom = 4.dp),
            style = if (selectedTabIndex.value == index) MaterialTheme.typography.smallTextStyle() else MaterialTheme.typography.mediumTextStyle()
        )
    }
}
