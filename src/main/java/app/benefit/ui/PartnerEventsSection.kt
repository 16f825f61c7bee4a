/*
 * Renders a headed list of partner events as ListingCards, or nothing when the list is null or
 * empty. The heading is picked from the event types, and each card forwards its event id through
 * the single onClick callback.
 */
package app.benefit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.TypographyStyles
import app.ui.components.ListingCard
import no.talvevex.obosapp.R
import no.talvevex.obosapp.api.benefit.dto.PartnerDto
import no.talvevex.obosapp.models.toImage

object PartnerEventsSection {

    /**
     * Renders concerts, events or performances.
     *
     * @param other The list of benefit events to display.
     * @param onClick Click callback for an event.
     */
    @Composable
    fun showEvents(other: List<PartnerDto.EventDto>?, onClick: (String) -> Unit) {
        // This guard matters for the heading choice: all returns true on an empty list, so without
        // it an empty list would get the concert heading.
        if (!other.isNullOrEmpty()) {
            val list = other
            // A specific heading is used only when every event shares one type. For example,
            // [concert, concert] gives the concert label, while [concert, performance] falls
            // through to the generic benefit event label, and so does a list where every event is
            // "event".
            val eventType = when {
                list.all { it.eventType == "concert" } -> R.string.partner_details_tab_in_concert
                list.all { it.eventType == "performance" } -> R.string.partner_details_tab_in_scene
                list.all { it.eventType == "event" } -> R.string.partner_details_tab_benefit_event
                else -> R.string.partner_details_tab_benefit_event
            }

            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(
                    text = stringResource(eventType),
                    style = TypographyStyles.headlineStyle(MaterialTheme.typography)
                )

                // Cards are spaced 48dp apart and appear in list order.
                Column(verticalArrangement = Arrangement.spacedBy(48.dp)) {
                    list.forEach { event ->
                        val image = event.image.toImage()
                        // The image is converted once and used both for the card and for the
                        // height choice; a click passes only this event's id.
                        ListingCard(
                            image = image,
                            practicalDetails = event.practicalDetails,
                            // Cards with an image are taller
                            imageHeight = if (image != null) 240.dp else 110.dp,
                            backgroundColor = ColorPalette.cardBackground,
                            title = event.title,
                            description = event.description,
                            ctaText = event.ctaText,
                            onClick = {
                                onClick(event.id)
                            }
                        )
                    }
                }
            }
        }
    }
}
