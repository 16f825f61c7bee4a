/*
 * Shows a housing ad looked up by case number and lets the user follow or unfollow it from the
 * options menu. onCreate starts the fetch through the view model. onActivityCreated attaches the
 * LiveData observers, expands the bottom sheet and puts the primary button into a loading state.
 * onResume covers the page with the main loading view; onContentReady removes it once an ad is on
 * screen. The local isStarred flag drives the star icon and is flipped before the async update is
 * sent.
 */
package no.talvevex.obosapp.scenes.preemption.housingad

import adapters.AgentAdapter.AgentActionListener
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.components.ButtonAlign
import app.ui.components.ButtonTone
import app.housing.listeners.ScrollChangeListener
import app.housing.listeners.UpdateStarredBlock
import app.housing.ui.InfoDialogFragment
import app.housing.ui.PreemptionInfoDialog
import app.injection.HousingAdFragmentBase
import app.housing.listeners.BottomSheetAction
import app.housing.listeners.HousingObserver
import app.housing.listeners.HousingObserver2
import app.housing.listeners.MultiCallback
import app.housing.listeners.PreemptionStateObserver
import app.housing.listeners.PreemptionToggleCallback
import app.housing.listeners.HousingAdFragmentArgs
import javax.inject.Inject
import no.talvevex.obosapp.R
import no.talvevex.obosapp.databinding.FragmentHousingAdBinding
import no.talvevex.obosapp.models.HousingAd
import no.talvevex.obosapp.models.StarredDto
import no.talvevex.obosapp.views.ObosTitleSubtitleView
import app.analytics.AnalyticsLogger
import app.deeplink.AppUtils
import app.deeplink.PermissionState
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.PreemptionViewModel
import app.deeplink.ThrottledRunner
import no.talvevex.obosapp.views.viewstate.MessageHidden

class HousingAdFragment : HousingAdFragmentBase<FragmentHousingAdBinding>(), AgentActionListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHousingAdBinding =
        FragmentHousingAdBinding::inflate

    /**
     * Scoped to this fragment; preemptionViewModel below is shared with the host activity through
     * activityViewModels.
     */
    val housingAdViewModel: HousingAdViewModel by viewModels()
    val preemptionViewModel: PreemptionViewModel by activityViewModels()

    val navArgs: HousingAdFragmentArgs by navArgs()
    @Inject
    lateinit var mPreferenceStorage: PermissionState
    /**
     * Must be assigned before the star item is tapped, because reading an unset lateinit property
     * throws.
     */
    lateinit var housingAd: HousingAd
    /**
     * Local follow state read by onPrepareOptionsMenu; it changes as soon as the star is tapped,
     * without waiting for the async update.
     */
    var isStarred = false
    var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    var sheetState = BottomSheetBehavior.STATE_EXPANDED
    var infoDialog: InfoDialogFragment? = null
    val debouncer = ThrottledRunner(2L, BottomSheetAction(0, this))

    @Inject
    lateinit var analytics: AnalyticsLogger

    fun getViewModel(): HousingAdViewModel {
        return housingAdViewModel
    }

    /**
     * A peek height of 0 means a collapsed sheet leaves nothing visible. The cost rows are
     * recoloured black and the primary button is hidden.
     */
    fun applyViewStyles() {
        bottomSheetBehavior?.setPeekHeight(0)
        binding?.section4?.setBackgroundResource(R.drawable.white_drawable)

        binding?.balanceRow?.let {
            AppUtils.setTextColorRecursive(
                it,
                R.color.obos_black
            )
        }
        binding?.rentRow?.let {
            AppUtils.setTextColorRecursive(
                it,
                R.color.obos_black
            )
        }
        binding?.depositRow?.let {
            AppUtils.setTextColorRecursive(
                it,
                R.color.obos_black
            )
        }
        binding?.insuranceRow?.let {
            AppUtils.setTextColorRecursive(
                it,
                R.color.obos_black
            )
        }
        binding?.utilitiesRow?.let {
            AppUtils.setTextColorRecursive(
                it,
                R.color.obos_black
            )
        }
        binding?.primaryButton?.let { AppUtils.hide(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and is not added twice when the view is recreated.
        getViewModel().housingAdLiveData.observe(
            viewLifecycleOwner, HousingObserver(this, 0)
        )
        getViewModel().caseNumberEvents.observe(
            viewLifecycleOwner, PreemptionStateObserver(this, 0)
        )
        getViewModel().preemptionStatusEvents.observe(
            viewLifecycleOwner, HousingObserver2(this, 0)
        )
        // The cast is to a non-null type, so this throws if binding or section4 is null; the view
        // must exist at this point.
        bottomSheetBehavior = BottomSheetBehavior.from(binding?.section4 as LinearLayout)
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        binding?.scrollView?.setOnScrollChangeListener(ScrollChangeListener(this))

        // The button starts out loading and disabled, with 16dp horizontal and 8dp vertical
        // padding.
        binding?.primaryButton?.apply {
            mode = ButtonTone.DARK
            align = ButtonAlign.FULL_WIDTH
            loading = true
            enable = false
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before the fetch so the base class has the view model from the start.
        baseViewModel = getViewModel()
        setHasOptionsMenu(true)
        // The CRM number takes priority. For example, crmCaseNumber null and caseNumber 1234 give
        // "1234".
        val caseNumber = navArgs.crmCaseNumber ?: navArgs.caseNumber.toString()
        getViewModel().fetchHousingAd(caseNumber)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.preemption_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.star -> {
                val ad = housingAd
                // For example, tapping while isStarred is false sets it to true, and true is also
                // the state sent in the request below.
                val newStarredState = !isStarred
                isStarred = newStarredState
                // Invalidating the menu makes the system call onPrepareOptionsMenu again, so the
                // icon changes at once.
                activity?.invalidateOptionsMenu()

                val viewModel = getViewModel()
                val caseNumber = ad.crmCaseNumber ?: ad.caseNumber.toString()
                val starredList = listOf(StarredDto(caseNumber, newStarredState))
                // Sends a one-item list for this ad; PreemptionToggleCallback receives the state
                // that was just chosen.
                viewModel.runAsync(
                    UpdateStarredBlock(viewModel, starredList),
                    MultiCallback(0, viewModel),
                    PreemptionToggleCallback(viewModel, newStarredState)
                )

                // Explain notifications when following an ad without notification permission
                if (isStarred) {
                    val isPermissionAccepted = mPreferenceStorage.isGranted()
                    val notificationsEnabled = NotificationManagerCompat.from(requireContext())
                        .areNotificationsEnabled()
                    // The dialog appears only when both are false: the stored permission flag and
                    // the system notification setting.
                    if(!isPermissionAccepted && !notificationsEnabled) {
                        PreemptionInfoDialog().show(childFragmentManager, null)
                    }
                }
                // Returning true marks the star tap as handled; any other item returns false.
                return true
            }
        }
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Expects the inflated preemption_menu to contain the star item; findItem gives null if it
        // is missing.
        val starred = menu.findItem(R.id.star)
        if (isStarred) {
            starred.setIcon(R.drawable.ic_star)
            starred.setTitle(R.string.remove_preemption)
        } else {
            starred.setIcon(R.drawable.ic_star_outline)
            starred.setTitle(R.string.follow_housing_ad)
        }
    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        // Only title/subtitle views get a context menu; for any other view the method returns
        // before adding items.
        val subtitleView = v as? ObosTitleSubtitleView ?: return
        val clipboard =
            activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // The clip label is the formatted detail_address string and the clip text is the raw
        // subtitle. Copying happens when the menu opens, not when an item is picked.
        val clip =
            ClipData.newPlainText(getString(R.string.detail_address, subtitleView.subTitle), subtitleView.subTitle)
        clipboard?.setPrimaryClip(clip)
        // The added item has no click handler; it only shows what was copied.
        menu.add(getString(R.string.detail_address, subtitleView.subTitle))
    }

    override fun onResume() {
        super.onResume()
        // Shown on every resume, so each path must reach onContentReady to remove it.
        AppUtils.showMainLoadingView(this)
        // An ad already on screen (back to this page, or back to the app) is not loaded again.
        if (getViewModel().housingAdLiveData.value is HousingAdResult.Success) onContentReady()
    }

    /**
     * Called by the agent list through AgentActionListener.
     */
    override fun onEmailClick(email: String) {
        AppUtils.sendEmail(this, email)
    }

    override fun onPhoneClick(phone: String) {
        AppUtils.dialPhone(this, phone)
    }

    /** Ends the loading shown since onResume and over the page once the ad is on screen. */
    fun onContentReady() {
        AppUtils.hideMainLoadingView(this)
        binding?.stateHandler?.setState(MessageHidden)
    }

    /** Redraws the options menu, so the star shows the ad's followed state. */
    fun refreshUi() {
        activity?.invalidateOptionsMenu()
    }
}
