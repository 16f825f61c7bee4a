package app.benefit.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.ui.components.Chip
import no.talvevex.obosapp.models.benefit.IdAndNameDto

/**
 * A scrolling row with one chip per name; a tap on a chip passes its item to [onClick]. A null or
 * empty list draws nothing.
 */
@Composable
fun renderNameList(benefits: List<IdAndNameDto>?, onClick: (IdAndNameDto) -> Unit) {
    if (benefits.isNullOrEmpty()) return
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        for (benefit in benefits) {
            Chip(onClick = { onClick(benefit) }) {
                Text(benefit.name, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp), color = ColorPalette.navyDark)
            }
        }
    }
}
