/*
 * Builds the benefits screen header: a top app bar with a search field and two action buttons, the
 * region filter and benefits sheets, and a scrollable category tab row once the benefits response
 * holds data. Text typed into searchState flows through a snapshotFlow into the view model's
 * search calls. Tab clicks push the chosen category into the view model, and a second effect maps
 * the view model's selected category back onto a tab index. Remembered local state tracks the
 * selected tab and whether each sheet is open, and each sheet clears its own flag through a
 * dismiss callback.
 */
package app.benefits

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.analytics.Analytics
import app.analytics.AnalyticsLogger
import app.benefit.ui.BenefitsScreenAction
import app.deeplink.ResourceUtils
import app.style.topBarColors
import app.ui.components.TextField
import app.ui.components.TextFieldDefaults as FieldDefaults
import app.ui.components.TextFieldState
import app.ui.theme.AppColors
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import no.talvevex.obosapp.R
import no.talvevex.obosapp.di.ObosMedlemApplication
import no.talvevex.obosapp.models.benefit.BenefitsResponseDto
import no.talvevex.obosapp.models.benefit.IdAndNameDto

/**
 * The caller owns searchState, viewModel and logger. The tab index and both sheet flags live only
 * in this composition and return to their defaults when it leaves.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BenefitsTopAppBar(
    navController: NavController,
    searchState: TextFieldState,
    viewModel: BenefitsViewModel,
    logger: AnalyticsLogger
) {
    // This is an index into the tab row, not into categories. Tab 0 is the all tab and category i
    // sits at tab i + 1.
    val selectedTabIndex = remember { mutableStateOf(0) }
    // These sheet flags are handed to the action button click objects and reset to false by the
    // sheets' dismiss lambdas.
    val showRegionFilter = remember { mutableStateOf(false) }
    val showBenefitsSheet = remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    // Both the category effect and the tab row pull data from this response with getDataOrNull,
    // which yields null when there is no data.
    val response = viewModel.benefitsResponse
    val amplitude = ObosMedlemApplication.amplitude

    // Runs a search for every new query; a blank query clears the search instead
    LaunchedEffect(Unit) {
        // snapshotFlow re-reads searchState.text whenever it changes, and distinctUntilChanged
        // drops repeated values. collectLatest cancels the previous block for a new query, but
        // jobs already started in viewModelScope or by runAsync are not tied to this collector.
        snapshotFlow { searchState.text }
            .distinctUntilChanged()
            .collectLatest { query ->
                if (query.isBlank()) {
                    // The clear is launched in viewModelScope, so it keeps running after this
                    // effect moves on to the next query or leaves composition.
                    viewModel.viewModelScope.launch { viewModel.clearSearchResults() }
                } else {
                    viewModel.viewModelScope.launch { viewModel.setSearching(true) }
                    // runAsync gets a continuation built from the view model and the query, with
                    // onSearchResults and onSearchError as the success and failure callbacks.
                    viewModel.runAsync(
                        BenefitsSearchContinuation(viewModel, query),
                        viewModel::onSearchResults,
                        viewModel::onSearchError
                    )
                    // An event is tracked for every distinct non-blank text, including
                    // intermediate ones while typing. For example, typing "ab" tracks "a" and then
                    // "ab".
                    Analytics.track(
                        amplitude,
                        Analytics.AnalyticsEvent.SearchBenefits,
                        mapOf(Analytics.AnalyticsParam.Query to query)
                    )
                }
            }
    }

    // Tab 0 is "all"; category tabs start at index 1, so a missing category maps to tab 0
    LaunchedEffect(viewModel.selectedCategory.value) {
        // indexOf returns -1 when the selected category is absent from the list or is null.
        // Missing data also falls back to -1. Either way the tab becomes 0. Example: with
        // categories [A, B, C] and B selected, indexOf gives 1 and the tab becomes 2.
        val categoryIndex = ResourceUtils.getDataOrNull(response)?.categories
            ?.indexOf(viewModel.selectedCategory.value) ?: -1
        val tabIndex = categoryIndex + 1
        // The index is written only when it differs, so a click that already set this tab leaves
        // it untouched.
        if (selectedTabIndex.value != tabIndex) {
            selectedTabIndex.value = tabIndex
        }
    }

    Column {
        TopAppBar(
            title = {
                TextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .height(44.dp),
                    contentPadding = PaddingValues(0.dp),
                    state = searchState,
                    textStyle = MaterialTheme.typography.bodySmall,
                    placeholder = stringResource(R.string.benefits_search_placeholder),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onAny = { searchState.onFocusChanged(false) }),
                    leadingIcon = BenefitsTopAppBarContents.searchIconContent,
                    trailingIcon = {
                        FieldDefaults.AnimatedClearButton(
                            searchState.text.isNotBlank(),
                            { searchState.clear(false) }
                        )
                    },
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = AppColors.TextPrimary,
                        unfocusedTextColor = AppColors.TextSecondary,
                        cursorColor = AppColors.Accent,
                        focusedIndicatorColor = AppColors.TextSecondary,
                        unfocusedIndicatorColor = AppColors.Border,
                        focusedLeadingIconColor = AppColors.TextSecondary,
                        unfocusedLeadingIconColor = AppColors.TextSecondary,
                        focusedTrailingIconColor = AppColors.TextSecondary
                    ),
                    shape = CircleShape
                )
            },
            actions = {
                IconButton(
                    onClick = BenefitsScreenAction(logger, 1, showBenefitsSheet),
                    content = BenefitsTopAppBarContents.menuIconContent
                )
                IconButton(
                    onClick = OpenFilterAreaAction(logger, showRegionFilter)
                ) {
                    // A badge appears only when regionFilterCount is non-null. Null leaves just
                    // the favorites icon.
                    BadgedBox(
                        badge = {
                            viewModel.regionFilterCount?.let { count ->
                                Badge { Text(count.toString()) }
                            }
                        },
                        content = BenefitsTopAppBarContents.badgeContent
                    )
                }
            },
            colors = topBarColors(AppColors.AppBarBackground)
        )

        // The sheet receives the current open flag and a lambda that closes it by resetting the
        // flag.
        RegionFilterSheet(showRegionFilter.value, viewModel, { showRegionFilter.value = false })
        // This calls the top-level composable of the same name. The local state sharing that name
        // is passed in as its open flag, along with a lambda that closes it.
        showBenefitsSheet(
            navController,
            showBenefitsSheet.value,
            viewModel,
            logger,
            { showBenefitsSheet.value = false }
        )

        // The tab row is composed only when the response carries data. With no data there are no
        // tabs at all.
        val benefitsResponseDto: BenefitsResponseDto? = ResourceUtils.getDataOrNull(response)
        if (benefitsResponseDto != null) {
            ScrollableTabRow(
                selectedTabIndex = selectedTabIndex.value,
                containerColor = AppColors.AppBarBackground,
                indicator = { tabPositions ->
                    if (selectedTabIndex.value < tabPositions.size) {
                        // The width animates toward the selected tab's width, so the indicator
                        // resizes smoothly between labels of different length.
                        val indicatorWidth = animateDpAsState(
                            targetValue = tabPositions[selectedTabIndex.value].width,
                            label = ""
                        )
                        TabRowDefaults.PrimaryIndicator(
                            modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex.value]),
                            width = indicatorWidth.value,
                            height = 2.dp,
                            color = AppColors.Accent,
                            shape = RoundedCornerShape(topStart = 1.dp, topEnd = 1.dp)
                        )
                    }
                },
                divider = BenefitsTopAppBarContents.dividerContent
            ) {
                // The all tab clears the category by passing null and tracks no analytics event,
                // unlike the category tabs.
                Tab(
                    selected = selectedTabIndex.value == 0,
                    onClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        selectedTabIndex.value = 0
                        viewModel.updateCategory(null)
                    },
                    selectedContentColor = AppColors.TextPrimary,
                    unselectedContentColor = AppColors.TextSecondary
                ) {
                    Text(
                        text = stringResource(R.string.all_benefits),
                        fontWeight = if (selectedTabIndex.value == 0) FontWeight.Bold else FontWeight.Normal
                    )
                }
                // Each category tab sits one past its list index. A click sets the local index
                // right away, then updates the view model, and the category effect maps that
                // category back to the same index.
                benefitsResponseDto.categories.forEachIndexed { index, category: IdAndNameDto ->
                    val tabIndex = index + 1
                    Tab(
                        selected = selectedTabIndex.value == tabIndex,
                        onClick = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            selectedTabIndex.value = tabIndex
                            viewModel.updateCategory(category)
                            Analytics.track(
                                amplitude,
                                Analytics.AnalyticsEvent.SelectBenefitCategory,
                                mapOf(Analytics.AnalyticsParam.Category to category.name)
                            )
                        },
                        selectedContentColor = AppColors.TextPrimary,
                        unselectedContentColor = AppColors.TextSecondary
                    ) {
                        // Only the selected tab's label is bold. Every other tab uses normal
                        // weight.
                        Text(
                            text = category.name,
                            fontWeight = if (selectedTabIndex.value == tabIndex) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                }
            }
        }
    }
}
