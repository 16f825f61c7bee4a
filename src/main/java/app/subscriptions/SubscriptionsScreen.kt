/*
 * Shows the subscriptions held by PersonViewModel as a scrolling list of cards. One resource value
 * feeds the wrapper's loading, error and refresh flags and, once it has data, the list itself.
 * Each subscription is mapped by its type to an icon, a colour and texts. Its busy and subscribed
 * flags choose the button label, and the button hands the view model and that subscription to
 * ClickAction. Retry goes through EmailViewModelAction with the same view model, and the magazine
 * card also takes a link from remote config.
 */
package app.subscriptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.analytics.Analytics
import app.deeplink.Resource
import app.deeplink.errorMessageOf
import app.deeplink.getDataOrNull
import app.deeplink.hasNonNullData
import app.deeplink.isLoadingOrEmpty
import app.person.PersonViewModel
import app.theme.ColorPalette
import app.ui.components.ScreenViewWithRefresh
import com.google.firebase.Firebase
import app.address.EmailViewModelAction
import app.ui.components.ClickAction
import com.google.firebase.remoteconfig.remoteConfig
import java.util.Locale
import no.talvevex.obosapp.R
import no.talvevex.obosapp.enums.SubscriptionType

/**
 * The NavController is only passed on to the wrapper, which also gets showBack = true.
 */
@Composable
fun SubscriptionsScreen(navController: NavController, viewModel: PersonViewModel) {
    // This runs once when the screen enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        Analytics.trackScreen(Analytics.Screen.Subscriptions)
    }
    // Read once per composition, so every flag below and the list all come from the same resource
    // value.
    val subscriptionsResource = viewModel.subscriptionsState
    // Only the magazine card reads from this, at the moment its item is composed.
    val remoteConfig = Firebase.remoteConfig

    // The loading state covers both a loading and an empty resource. The refresh indicator shows
    // while the resource holds data during a reload, and retry fetches the subscriptions again.
    ScreenViewWithRefresh(
        navController = navController,
        title = stringResource(R.string.subscriptions_title),
        showBack = true,
        isLoading = subscriptionsResource.isLoadingOrEmpty(),
        loadingText = stringResource(R.string.loading_x, stringResource(R.string.newsletters).lowercase(Locale.getDefault())),
        isError = subscriptionsResource is Resource.Error,
        errorMessage = subscriptionsResource.errorMessageOf(),
        onRetry = { EmailViewModelAction(viewModel, 1).invoke() },
        isRefreshing = subscriptionsResource.hasNonNullData(),
    ) {
        // With no data, this block composes nothing, and only the wrapper's own flags above apply.
        subscriptionsResource.getDataOrNull()?.let { floatingSubscriptions ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                contentPadding = PaddingValues(
                    horizontal = 16.dp,
                    vertical = 24.dp
                ),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Each recognised subscription adds one unkeyed item, in list order; the item
                // content runs only when that row is composed, but it keeps the subscription
                // captured here.
                floatingSubscriptions.forEach { subscription ->
                    when (subscription.type) {
                        // Skips to the next subscription without adding an item, so an unknown
                        // type leaves no empty card in the list.
                        SubscriptionType.UNKNOWN -> {
                            return@forEach
                            // Don't show unrecognized subscription
                        }
                        // The label has three cases, checked in order: busy shows the subscribing
                        // text whatever the subscribed flag is; otherwise subscribed shows
                        // unsubscribe, and unsubscribed shows the sign-up text. For example, busy
                        // = false and subscribed = true gives R.string.unsubscribe.
                        SubscriptionType.NEWSLETTER_NO -> {
                            item {
                                subscriptionCard(
                                    R.drawable.subscription_house,
                                    ColorPalette.paleAqua,
                                    stringResource(R.string.newsletter_title),
                                    stringResource(R.string.newsletter_description),
                                    if (subscription.busy) stringResource(R.string.subscribing) else stringResource(
                                        if (subscription.subscribed) R.string.unsubscribe else R.string.newsletter_sign_me_up
                                    ),
                                    busy = subscription.busy,
                                    status = subscription.status,
                                    onAction = ClickAction(viewModel, 1, subscription)
                                )

                            }
                        }
                        // The label follows the same rule as the newsletter card, but the
                        // unsubscribed case uses R.string.magazine_subscribe instead.
                        SubscriptionType.OBOS_MAGAZINE_NO -> {
                            item {
                                // Unlike the newsletter cards, this one adds a headline and an
                                // action link read from the remote config key "url_obos_magazine".
                                subscriptionCard(
                                    R.drawable.subscription_magazine,
                                    ColorPalette.tealDark,
                                    stringResource(R.string.magazine_title),
                                    stringResource(R.string.magazine_description),
                                    if (subscription.busy) stringResource(R.string.subscribing) else stringResource(if (subscription.subscribed) R.string.unsubscribe else R.string.magazine_subscribe),
                                    headline = stringResource(R.string.magazine_headline),
                                    action = remoteConfig.getString("url_obos_magazine"),
                                    busy = subscription.busy,
                                    status = subscription.status,
                                    onAction = ClickAction(viewModel, 1, subscription)
                                )
                            }
                        }
                        // ClickAction gets the same arguments as in the other cases, so the two
                        // newsletter cards differ only in the subscription passed to it.
                        SubscriptionType.NEWSLETTER_SE -> {
                            item {
                                // This is built exactly like NEWSLETTER_NO, with the same icon,
                                // colour and texts.
                                subscriptionCard(
                                    R.drawable.subscription_house,
                                    ColorPalette.paleAqua,
                                    stringResource(R.string.newsletter_title),
                                    stringResource(R.string.newsletter_description),
                                    if (subscription.busy) stringResource(R.string.subscribing) else stringResource(
                                        if (subscription.subscribed) R.string.unsubscribe else R.string.newsletter_sign_me_up
                                    ),
                                    busy = subscription.busy,
                                    status = subscription.status,
                                    onAction = ClickAction(viewModel, 1, subscription)
                                )

                            }
                        }
                    }
                }
            }
        }
    }
}
