/*
 * Draws a partner's contests and campaigns as two optional sections of listing cards. Each public
 * function returns early on a null or empty list; otherwise it hands its heading and a card loop
 * to PartnerSection, which lays the heading above the cards.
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

/**
 * The partner's contests under a heading, one card each; a tap passes the contest's id to
 * [onClick]. A null or empty list draws nothing.
 */
@Composable
fun ShowContests(items: List<PartnerDto.ContestDto>?, onClick: (String) -> Unit) {
    // Returning before PartnerSection means a section without cards also gets no heading. Past
    // this check, items is smart-cast to a non-null list inside the loop.
    if (items.isNullOrEmpty()) return
    PartnerSection(stringResource(R.string.partner_details_tab_contests)) {
        items.forEach { contest ->
            val image = contest.image.toImage()
            // Cards with an image are 240 dp tall and cards without one are 110 dp, so a contest
            // whose image maps to null through toImage gets the short card.
            ListingCard(
                image = image,
                imageHeight = if (image != null) 240.dp else 110.dp,
                backgroundColor = ColorPalette.cardBackground,
                title = contest.title,
                description = contest.description,
                onClick = { onClick(contest.id) },
            )
        }
    }
}

/**
 * The partner's campaigns under a heading, one card each; a tap passes the campaign's id to
 * [onClick]. A null or empty list draws nothing.
 */
@Composable
fun ShowCampaigns(items: List<PartnerDto.CampaignDto>?, onClick: (String) -> Unit) {
    if (items.isNullOrEmpty()) return
    PartnerSection(stringResource(R.string.partner_details_tab_campaigns)) {
        items.forEach { campaign ->
            val image = campaign.image.toImage()
            // Unlike the contest card, this click handler is a BenefitsScreenAction built from
            // onClick, the constant 0 and the whole campaign, and the card also shows the
            // campaign's ctaText.
            ListingCard(
                image = image,
                imageHeight = if (image != null) 240.dp else 110.dp,
                backgroundColor = ColorPalette.cardBackground,
                title = campaign.title,
                description = campaign.description,
                ctaText = campaign.ctaText,
                onClick = BenefitsScreenAction(onClick, 0, campaign),
            )
        }
    }
}

@Composable
private fun PartnerSection(heading: String, cards: @Composable () -> Unit) {
    // The outer column pads the section 16 dp on each side and puts 16 dp between the heading and
    // the block of cards.
    Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = heading, style = TypographyStyles.headlineStyle(MaterialTheme.typography))
        // Each card the cards lambda emits becomes a child of this inner column, so cards sit 48
        // dp apart, three times the heading gap.
        Column(verticalArrangement = Arrangement.spacedBy(48.dp)) { cards() }
    }
}
