/*
 * Holds a reusable lazy-list item body that shows a centered search icon above the
 * empty-search-result message, in a column spanning the parent's width that animates with list
 * item changes.
 */
package app.benefits

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.TypographyStyles
import no.talvevex.obosapp.R

object BenefitListItemLambdas {
    /**
     * The opt-in covers the experimental foundation API, and running in LazyItemScope makes
     * fillParentMaxWidth and animateItem available.
     */
    @OptIn(ExperimentalFoundationApi::class)
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillParentMaxWidth().animateItem(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null content description marks the icon as decorative, so the text below carries
            // the meaning.
            Image(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = null
            )
            // The style comes from the app's typography helper applied to the current Material
            // theme.
            Text(
                text = stringResource(R.string.benefits_empty_search_result),
                style = TypographyStyles.subheadingStyle(typography = MaterialTheme.typography)
            )
        }
    }
}
