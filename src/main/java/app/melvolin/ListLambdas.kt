/*
 * Holds prebuilt composable lambdas for the rows of a lazy list: two headings built from one
 * format string, a section title, a spacer, and an infobox whose body is a separate ColumnScope
 * lambda. Because each is a val on an object, every lambda is created once and the same instance
 * is reused wherever it is passed.
 */
package app.melvolin

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.TypographyStyles
import app.ui.components.Infobox
import app.ui.components.ListHeading
import java.util.Locale

/**
 * The items use animateItem to animate their position changes.
 */
object ListLambdas {
    /**
     * Formats resource 2131951961 with its one argument, resource 2131952332 lowercased using the
     * device's default locale, so the casing follows that locale's rules.
     */
    val firstItemLambda: @Composable LazyItemScope.() -> Unit = {
        val m = Modifier.padding(vertical = 32.dp).fillMaxSize().animateItem()
        val s = stringResource(2131951961, stringResource(2131952332).lowercase(Locale.getDefault()))
        ListHeading(s, m)
    }
    /**
     * A plain 16dp vertical gap between rows, with no modifier other than its height.
     */
    val dividerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
    /**
     * Body text of the infobox, kept as its own field so infoboxItemLambda can pass it as Infobox
     * content.
     */
    val infoboxContentLambda: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(2131952328),
            style = TypographyStyles.bodyEmphasized(MaterialTheme.typography),
        )
    }
    /**
     * Top padding is applied first, then horizontal, giving 16dp above, left and right and none
     * below the box.
     */
    val infoboxItemLambda: @Composable LazyItemScope.() -> Unit = {
        var m: Modifier = Modifier.padding(top = 16.dp)
        m = m.padding(horizontal = 16.dp)
        val m2 = m.fillMaxWidth().animateItem()
        Infobox(modifier = m2, content = infoboxContentLambda)
    }
    /**
     * Same heading layout as firstItemLambda, but the format argument is resource 2131952320, the
     * same string titleItemLambda shows unchanged.
     */
    val secondItemLambda: @Composable LazyItemScope.() -> Unit = {
        var m: Modifier = Modifier
        m = m.padding(vertical = 32.dp)
        val m2 = m.fillMaxSize().animateItem()
        val s = stringResource(2131952320)
        val finalStr = s.lowercase(Locale.getDefault())
        val s2 = stringResource(2131951961, finalStr)
        ListHeading(s2, m2)
    }
    /**
     * Shows resource 2131952320 as-is in the section title style, with 16dp padding on every side.
     */
    val titleItemLambda: @Composable LazyItemScope.() -> Unit = {
        val k = stringResource(2131952320)
        val m = Modifier.padding(16.dp).animateItem()
        val h = TypographyStyles.sectionTitle(MaterialTheme.typography)
        Text(text = k, modifier = m, style = h)
    }
}
