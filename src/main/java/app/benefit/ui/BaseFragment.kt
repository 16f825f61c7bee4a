package app.benefit.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import app.theme.ColorPalette
import app.theme.headlineStyle
import app.ui.components.CardImage
import app.ui.components.animateScrollableContent
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import no.talvevex.obosapp.models.ImageDataDto
import no.talvevex.obosapp.models.toImage
import no.talvevex.obosapp.models.toLogo

/**
 * The frame of a benefit's detail screen: the hero image with the partner's logo, the title and
 * the content scrolling below it, a top bar with the title and the [actions] that fades in once
 * the image has scrolled away, a back button, the [overlayContent] over everything and the
 * [ctaContent] at the bottom. A campaign shows no logo. A [titleContent] takes the title's place
 * below the image.
 */
@Composable
fun BaseFragment(
    navController: NavController,
    title: String,
    image: ImageDataDto?,
    logo: ImageDataDto?,
    scrollState: ScrollState = rememberScrollState(),
    isCampaign: Boolean = false,
    ctaContent: @Composable BoxScope.() -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    overlayContent: @Composable BoxScope.() -> Unit = {},
    titleContent: (@Composable ColumnScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val imageHeight = if (image != null) 360.dp else 106.dp
    AppTheme {
        Box(modifier = Modifier.fillMaxSize().background(ColorPalette.white)) {
            Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
                CardImage(
                    image = image?.toImage(ContentScale.Crop),
                    logo = if (isCampaign) null else logo?.toLogo(Alignment.BottomStart),
                    tag = null,
                    height = imageHeight,
                    background = AppColors.headerBackground,
                )
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    if (titleContent != null) titleContent() else Text(title, style = MaterialTheme.typography.headlineStyle)
                    content()
                }
            }
            animateScrollableContent(
                navController = navController,
                title = title,
                showBack = true,
                content = actions,
                scrollState = scrollState,
                offset = imageHeight,
            )
            FilledIconButton(
                onClick = { navController.navigateUp() },
                modifier = Modifier.zIndex(1f).padding(start = 10.dp, top = 14.dp).size(36.dp),
                colors = IconButtonDefaults.filledIconButtonColors(containerColor = AppColors.surface),
            ) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = ColorPalette.navyDark)
            }
            overlayContent()
            Box(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()) {
                ctaContent()
            }
        }
    }
}
