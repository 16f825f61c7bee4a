/*
 * Renders one entry of a lazy list of paid-for memberships: the holder's full name, a labeled
 * member number and, when known, a labeled paid-until year. It must run inside a LazyItemScope
 * because fillParentMaxWidth sizes the entry to the lazy list's width.
 */
package app.melvolin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.components.ListDivider
import app.ui.components.buildLabeledText
import app.theme.TypographyStyles
import app.deeplink.AppUtils
import java.util.Locale
import no.talvevex.obosapp.R
import no.talvevex.obosapp.api.person.dto.PaidForMemberships.PaidForMembership
import org.threeten.bp.format.DateTimeFormatter

/**
 * Draws one paid-for membership. Only the entry at index 0 gets a leading divider, and every entry
 * ends with one, so dividers separate the entries.
 */
@Composable
fun LazyItemScope.drawMembershipItem(index: Int, membership: PaidForMembership) {
    // The horizontal padding also indents the dividers, because they are children of this column.
    Column(
        modifier = Modifier
            .fillParentMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (index == 0) {
            ListDivider()
        }
        // The inner column adds 16 dp above and below the texts and 8 dp between them, so the
        // dividers sit outside this spacing.
        Column(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                membership.fullName,
                style = TypographyStyles.mediumTextStyle(MaterialTheme.typography)
            )
            Text(
                buildLabeledText(
                    stringResource(id = R.string.memberNumber),
                    membership.membershipNumber
                )
            )
            // When paidUntil is null, the entry shows only the name and the member number.
            membership.paidUntil?.let {
                val date = AppUtils.parseDateTime(it)
                // The pattern "y" keeps only the year of the parsed value. The locale comes from
                // the app's language code.
                val dateString = DateTimeFormatter.ofPattern("y", Locale(AppUtils.getLanguageCode())).format(date)
                Text(
                    buildLabeledText(
                        stringResource(id = R.string.paidUntil),
                        dateString
                    )
                )
            }
        }
        ListDivider()
    }
}
