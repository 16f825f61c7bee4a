/*
 * Draws the pinned tab's label with padding, and picks its text style from the shared selected tab
 * index.
 */
package app.benefits

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.mediumTextStyle
import app.theme.smallTextStyle
import no.talvevex.obosapp.R

class TabLabelContent(private val selectedTabIndex: MutableState<Int>) {
    @Composable
    operator fun ColumnScope.invoke() {
        Text(
            stringResource(R.string.label_pinned),
            Modifier.padding(horizontal = 8.dp).padding(top = 10.dp, bottom = 4.dp),
            style = if (selectedTabIndex.value == 0) MaterialTheme.typography.smallTextStyle()
            else MaterialTheme.typography.mediumTextStyle()
        )
    }
}
