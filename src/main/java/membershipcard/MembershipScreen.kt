/*
 * Draws the membership card screen from the person resource held by PersonViewModel.
 * MembershipScreenContent turns that resource into loading, error and data flags, hands them to a
 * refreshable screen scaffold, and shows the card only once person data exists.
 * MembershipCardContent picks its colours and status text from whether the membership is active
 * and leaves out each field that is null. LottieAsset puts a looping Lottie view into Compose
 * through AndroidView for the status dot and the bottom illustration.
 */
package membershipcard

import app.analytics.Analytics
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import android.widget.ImageView
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import app.ui.components.ScreenViewWithRefresh
import app.address.PersonViewModelAction
import java.util.Locale
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.Membership
import app.person.PersonViewModel
import app.theme.ColorPalette
import app.theme.TypographyStyles
import app.deeplink.AppUtils
import app.deeplink.CopyToClipboardModifier
import app.deeplink.Resource
import app.deeplink.ResourceUtils

object MembershipScreen {

    /**
     * A null membership draws the card in its inactive style, and the name, number and
     * member-since blocks each appear only when their value is non-null.
     */
    @Composable
    fun MembershipCardContent(membership: Membership?, fullName: String?) {
        // Comparing with `== true` means a null membership or a null flag counts as inactive.
        val isActive = membership?.activeMembership == true
        val textColor = if (isActive) ColorPalette.white else ColorPalette.darkGray
        val status_desc = stringResource(id = if (isActive) R.string.active_member else R.string.inactive_member)
        val backgroundColor = if (isActive) ColorPalette.navy else ColorPalette.mediumGray
        val accentColor = if (isActive) ColorPalette.primaryBlue else ColorPalette.paleGray

        val cardNumber = membership?.membershipNumber
        val member_since = membership?.seniorityFrom

        // The first background fills the whole area and the 32dp bottom padding insets the accent
        // background, so the base colour shows as a 32dp band under the accent layer, both with
        // rounded bottom corners; zIndex(1f) draws the card above the animation that shares its
        // Box.
        Column(
            modifier = Modifier.zIndex(1f).fillMaxWidth()
                .background(color = backgroundColor, shape = RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
                .padding(bottom = 32.dp)
                .background(color = accentColor, shape = RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
                .padding(horizontal = 16.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                if (fullName != null) {
                    Text(color = textColor, text = fullName, textAlign = TextAlign.Center, style = TypographyStyles.titleStyle(MaterialTheme.typography))
                }
                if (cardNumber != null) {
                    val numberStyle = TextStyle(fontSize = 44.sp, fontWeight = FontWeight.ExtraBold, fontFamily = TypographyStyles.fontFamily, lineHeight = 53.sp)
                    // The membership-number label is passed as the format argument of the
                    // copied-to-clipboard string, giving the toast text for the copy action.
                    val toastTextCopied = stringResource(id = R.string.copied_to_clipboard, stringResource(id = R.string.membership_number))
                    Text(
                        text = cardNumber,
                        modifier = Modifier.composed { with(CopyToClipboardModifier(cardNumber, toastTextCopied)) { copyToClipboard() } },
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = numberStyle
                    )
                }
            }
            if (member_since != null) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(
                        color = textColor,
                        text = stringResource(id = R.string.member_since),
                        textAlign = TextAlign.Center,
                        style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = TypographyStyles.fontFamily, lineHeight = 14.sp)
                    )
                    // The seniority value is shown only after AppUtils.formatDate has formatted
                    // it.
                    Text(color = textColor, text = AppUtils.formatDate(member_since), textAlign = TextAlign.Center, style = TypographyStyles.titleStyle(MaterialTheme.typography))
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Status indicator: animated dot when active, outlined circle otherwise
                if (isActive) {
                    // The composition loads asynchronously, so the dot can appear a moment after
                    // the text.
                    LottieAsset("lottie/dot.json", Modifier.size(22.dp), ImageView.ScaleType.FIT_CENTER)
                } else {
                    // The inactive marker is a 24dp outlined circle with a 2dp dark gray ring,
                    // while the active dot uses a 22dp animation box.
                    Box(Modifier.size(24.dp).clip(CircleShape).border(2.dp, SolidColor(ColorPalette.darkGray), CircleShape))
                }
                Text(color = textColor, text = status_desc, style = TypographyStyles.labelStyle(MaterialTheme.typography))
            }
        }
    }

    @Composable
    fun MembershipScreenContent(navController: NavController, viewModel: PersonViewModel) {
        // This is logged once when the screen enters composition, not on every recomposition.
        LaunchedEffect(Unit) { Analytics.logScreen(Analytics.Screen.MembershipCard) }
        // Every flag below comes from this one resource value, so loading, error and data states
        // all reflect the same snapshot.
        val personResource = viewModel.personState
        val title = stringResource(id = R.string.membership_card_header)
        val isLoading = ResourceUtils.isLoadingOrEmpty(personResource)
        val hasError = (personResource is Resource.Error)
        val hasData = ResourceUtils.hasNonNullData(personResource)
        // The card label is lowercased in the device's default locale before it goes into the
        // greeting, which is shown as the loading text.
        val membershipLabelStringResource = stringResource(id = R.string.membership_card).lowercase(Locale.getDefault())

        val subtitle = stringResource(id = R.string.hello_with_user, membershipLabelStringResource)
        val errorMsg = ResourceUtils.errorMessageOf(personResource)
        // Pull-to-refresh and retry take different paths: { PersonViewModelAction(viewModel, 1)() }
        // versus a direct fetchPerson(true).
        ScreenViewWithRefresh(navController = navController, title = title, showBack = true, loadingText = subtitle, isError = hasError, errorMessage = errorMsg, isRefreshing = hasData, onRefresh = { PersonViewModelAction(viewModel, 1)() }, isLoading = isLoading, onRetry = { viewModel.fetchPerson(true) }) {
            // The content block draws nothing until the resource has non-null data, which leaves
            // loading and error display to the scaffold.
            val personData = ResourceUtils.getDataOrNull(personResource)
            if (personData != null) {
                // The Box stacks the scrollable card over the bottom-start illustration, which
                // spans the full width at 178dp high; the card's zIndex keeps it on top.
                Box(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    MembershipCardContent(personData.membership, personData.fullName)
                    LottieAsset(
                        "lottie/medlemskort.json",
                        Modifier.align(Alignment.BottomStart).fillMaxWidth().height(178.dp),
                        ImageView.ScaleType.CENTER_CROP
                    )
                }
            }
        }
    }

    /**
     * Plays a Lottie animation from the assets, repeating forever.
     */
    @Composable
    private fun LottieAsset(assetName: String, modifier: Modifier, scaleType: ImageView.ScaleType) {
        // The factory runs only when the view is created, and there is no update block, so a later
        // change to assetName or scaleType does not reach a view that already exists.
        AndroidView(
            factory = { context ->
                LottieAnimationView(context).apply {
                    // The animation is loaded by asset path, as in "lottie/dot.json", relative to
                    // the app's assets folder.
                    setAnimation(assetName)
                    repeatCount = LottieDrawable.INFINITE
                    this.scaleType = scaleType
                    // Playback starts as soon as the view is built, with no separate trigger from
                    // the caller.
                    playAnimation()
                }
            },
            modifier = modifier
        )
    }
}
