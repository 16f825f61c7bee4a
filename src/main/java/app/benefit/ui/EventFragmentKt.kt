/*
 * Renders the detail screen for one event, read from the view model's cache by id. On first
 * composition it asks the view model to fetch the event. The cached Resource then drives the
 * loading, error and refresh states of ScreenViewWithRefresh. Once data is present, the body shows
 * the call to action, the practical details and the campaign content with up to three related
 * benefits. Retry and pull-to-refresh both call the same fetch.
 */
package app.benefit.ui

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.analytics.AmplitudeTracker
import app.analytics.AnalyticsLogger
import app.analytics.Analytics as Tracking
import app.benefits.BenefitsViewModel
import app.deeplink.Resource
import app.deeplink.ResourceUtils
import app.ui.components.ScreenViewWithRefresh
import java.util.Locale
import no.talvevex.obosapp.api.benefit.dto.EventDto
import no.talvevex.obosapp.di.ObosMedlemApplication
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

@Composable
public fun EventFragment(
  id: String,
  navController: NavController,
  viewModel: BenefitsViewModel,
  logger: AnalyticsLogger,
  onPartnerClick: (String) -> Unit,
  onEventClick: (String) -> Unit,
  onBack: () -> Unit,
) {
  val amplitude: AmplitudeTracker = ObosMedlemApplication.amplitude
  // This is null until a fetch has stored an entry for this id, and that case is treated as
  // loading below.
  val event: Resource<EventDto>? = viewModel.eventCache[id]
  val uriHandler = LocalUriHandler.current
  val eventId = ResourceUtils.getDataOrNull(event)?.id
  // At most three related benefits, recomputed when the loaded event changes
  val similarEvents: List<BenefitListItemDto>? = remember(eventId) {
      ResourceUtils.getDataOrNull(event)?.let {
          viewModel.filterBenefitsByCategory(null, it.categories)?.let { benefits ->
              benefits.subList(0, minOf(3, benefits.size)).toList()
          }
      }
  }
  // The loading text formats one string resource with a second one that is lowercased in the
  // default locale.
  val loadingText = stringResource(
      2131951961,
      stringResource(2131951799).lowercase(Locale.getDefault())
  )

  // The Unit key makes the fetch run once when the screen enters composition, not on every
  // recomposition. Later fetches here come from retry or refresh.
  LaunchedEffect(Unit) {
    viewModel.fetchEvent(
        id = id
    )
  }

  val title = stringResource(2131951719)
  val isRefreshing = ResourceUtils.isRefreshing(event)
  // A missing cache entry counts as loading, so the loading state is shown instead of an empty
  // body before the first result.
  val isLoading = ResourceUtils.isLoading(event) || event == null
  val isError = event is Resource.Error
  val errorMessage = ResourceUtils.errorMessage(event)

  ScreenViewWithRefresh(
      navController = navController,
      title = title,
      topBarActions = {},
      isLoading = isLoading,
      loadingText = loadingText,
      isError = isError,
      errorMessage = errorMessage,
      onRetry = { viewModel.fetchEvent(id) },
      isRefreshing = isRefreshing,
      onRefresh = { viewModel.fetchEvent(id) },
  ) {
      val loadedEvent = ResourceUtils.getDataOrNull(event)
      // Screen-view tracking and the body run only while the Resource holds data.
      if (loadedEvent != null) {
          Tracking.TrackScreenView(Tracking.ContentType.Event, loadedEvent.slug)
          val scrollState = rememberScrollState()
          // A null similar-events list is passed on as empty. The function returned by
          // CampaignContentLambda is invoked at once with the content block's receiver.
          BaseFragment(
              navController = navController,
              title = loadedEvent.hero.title,
              image = loadedEvent.hero.image,
              logo = loadedEvent.company?.logo,
              scrollState = scrollState,
              content = {
                  EventCtaContent(
                      event = loadedEvent,
                      amplitude = amplitude,
                      logger = logger,
                      uriHandler = uriHandler,
                  )
                  loadedEvent.practicalDetails?.let { Text(it, style = MaterialTheme.typography.bodyLarge) }
                  CampaignContentLambda(
                      loadedEvent,
                      onPartnerClick,
                      onEventClick,
                      similarEvents ?: emptyList(),
                      onBack,
                      amplitude,
                      logger,
                      viewModel,
                  )(this)
              },
          )
      }
  }
}
