package no.talvevex.obosapp.scenes.zallatra.eltelin

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import decorations.ColorDividerDecoration
import decorations.DividerDecoration
import decorations.SpacingDecoration
import housingadapters.ContactAdapter
import housingadapters.GalleryAdapter
import housingadapters.GalleryListener
import housingadapters.HeaderAdapter
import gallery.ImageItem
import java.io.IOException
import javax.inject.Inject
import listeners.LinkListener
import no.talvevex.obosapp.databinding.FragmentEltelinDetailBinding
import no.talvevex.obosapp.enums.AppCountryCode
import no.talvevex.obosapp.models.zallatra.GeoLocation
import no.talvevex.obosapp.models.eltelin.Document
import no.talvevex.obosapp.scenes.imageviewer.ImageViewerActivity
import retrofit2.HttpException
import salesadapters.DetailsAdapter
import salesadapters.DetailsListener
import salesadapters.DocumentListener
import salesadapters.DocumentsAdapter
import app.base.BaseBindingFragment
import app.eltelin.DetailScrollListener
import app.eltelin.ElteLinDetailFragmentArgs
import app.deeplink.Debouncer
import utils.callPhone
import app.deeplink.AppUtils.openMap
import app.deeplink.openUrl
import app.deeplink.sendEmail

@AndroidEntryPoint
class ElteLinDetailFragment :
    BaseBindingFragment<FragmentEltelinDetailBinding>(),
    DocumentListener,
    ContactAdapter.Listener,
    LinkListener,
    GalleryListener,
    DetailsListener {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEltelinDetailBinding =
        FragmentEltelinDetailBinding::inflate
    private val argsLazy: ElteLinDetailFragmentArgs by navArgs()
    private val viewModel: ElteLinDetailViewModel by viewModels()

    private var peekState = BottomSheetBehavior.STATE_COLLAPSED
    /**
     * One index drives both the header list and the pager so they stay aligned; the pager jumps
     * there without animation.
     */
    private val debouncer = Debouncer<Int>(2L) { selectedIndex ->
        binding?.headerRecyclerView?.smoothScrollToPosition(selectedIndex)
        binding?.viewPager?.setCurrentItem(selectedIndex, false)
    }

    @Inject
    lateinit var logger: AnalyticsLogger

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    lateinit var headerAdapter: HeaderAdapter
    lateinit var detailsAdapter: DetailsAdapter
    lateinit var documentsAdapter: DocumentsAdapter
    lateinit var contactAdapter: ContactAdapter
    lateinit var galleryAdapter: GalleryAdapter
    lateinit var imageItems: ArrayList<ImageItem>

    /**
     * Runs whatever result the viewer returns, and pauses the header's first item if it is still
     * laid out.
     */
    private val imageViewerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            val viewer = binding?.headerRecyclerView
                ?.findViewHolderForLayoutPosition(0) as? HeaderViewHolder
            viewer?.pause()
        }

    var bottomSheet: BottomSheetBehavior<LinearLayout>? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Every new view starts on the pager's first page.
        binding?.viewPager?.setCurrentItem(0)
        // Requires a binding and a sheet layout that is a LinearLayout; otherwise this cast
        // throws.
        bottomSheet = BottomSheetBehavior.from(binding?.bottomSheetLayout as LinearLayout)
        bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED

        headerAdapter = HeaderAdapter()
        detailsAdapter = DetailsAdapter(this)
        documentsAdapter =
            DocumentsAdapter().apply {
                // Starts empty so the list has a data set before the first assignment arrives.
                dataSet = emptyList()
                notifyDataSetChanged()
                listener = this@ElteLinDetailFragment
                remoteConfig = this@ElteLinDetailFragment.remoteConfig
            }

        contactAdapter = ContactAdapter().apply {
            listener = this@ElteLinDetailFragment
        }

        galleryAdapter = GalleryAdapter().apply {
            listener = this@ElteLinDetailFragment
            clickable = true
        }

        binding?.headerRecyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // This list does not take part in nested scrolling itself. The same holds for every
            // list below.
            isNestedScrollingEnabled = false
            adapter = headerAdapter
            addItemDecoration(
                SpacingDecoration(requireContext())
            )
        }
        binding?.detailsRecyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            adapter = detailsAdapter
            addItemDecoration(
                DividerDecoration(requireContext())
            )
        }
        binding?.documentsRecyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            itemAnimator = null
            addItemDecoration(
                ColorDividerDecoration(requireContext(), 2131100479, true)
            )
            adapter = documentsAdapter
        }
        binding?.contactsRecyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            adapter = contactAdapter
            addItemDecoration(
                DividerDecoration(requireContext())
            )
        }
        binding?.galleryRecyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            adapter = galleryAdapter
            addItemDecoration(
                ColorDividerDecoration(requireContext(), 2131100211, true)
            )
        }
        binding?.scrollView?.apply {
            setOnScrollChangeListener(
                DetailScrollListener(this@ElteLinDetailFragment)
            )
        }
        with(viewModel) {
            viewState.observe(viewLifecycleOwner) {
                // Updates are dropped once the view's binding is gone.
                val stateHandler = binding?.stateHandler ?: return@observe
                when (it) {
                    ElteLinDetailState.Status.LOADING -> stateHandler.startLoading()
                    ElteLinDetailState.Status.EMPTY -> stateHandler.showEmptyState()
                    ElteLinDetailState.Status.CONTENT -> {
                        stateHandler.showContent()
                        // Showing content hides the scroll view and the sheet. Only a peek state
                        // or a contacts update makes the scroll view visible again.
                        binding?.scrollView?.visibility = View.GONE
                        bottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }
            }
            elteLin.observe(viewLifecycleOwner) {
                headerAdapter.setData(it)
                // Copied into an ArrayList because the viewer intent needs one. onPositionSelected
                // reads this, so picking an image before the first assignment arrives throws,
                // since the field is still unset.
                this@ElteLinDetailFragment.imageItems = ArrayList(it.images)
                galleryAdapter.setData(it.images)
                documentsAdapter.dataSet = it.documents

                if (it.zallaTra != null) {
                    detailsAdapter.setData(it.zallaTra)
                    // Only position 2 is refreshed after the project data is set, and this is
                    // skipped when the assignment has no housing project.
                    detailsAdapter.notifyItemChanged(2)
                }
                // Resumes the header's first item only if it is already laid out; otherwise the
                // lookup yields null and nothing resumes.
                binding?.headerRecyclerView
                    ?.findViewHolderForLayoutPosition(0)
                    ?.let { holder ->
                        (holder as? HeaderViewHolder)?.resume()
                    }
            }
            showingStartEvent.observe(viewLifecycleOwner) {
                logger.logEvent2(AnalyticsEvent.ONH_PROJECT_SHOWING_VIEW, mapOf(
                    Pair("project_name", ""), Pair("project_id", ""), Pair("group_id", "")))
                // Start events return the header and pager to index 0.
                debouncer.execute(0)
            }
            // The last peek state is kept so a later contacts update can restore the expanded
            // sheet.
            bottomSheetPeekState.observe(viewLifecycleOwner) {
                peekState = it
                bottomSheet?.state = peekState
                binding?.scrollView?.visibility = View.VISIBLE
            }
            showingGalleryEvent.observe(viewLifecycleOwner) {
                logger.logEvent2(AnalyticsEvent.ONH_PROJECT_SHOWING_VIEW, mapOf(
                    Pair("project_name", ""), Pair("project_id", ""), Pair("group_id", "")))
                // The header is paused before the jump to index 2, so it does not keep playing
                // while the gallery is shown.
                headerAdapter.pause()
                debouncer.execute(2)
            }
            contacts.observe(viewLifecycleOwner) {
                contactAdapter.setData(it)
                binding?.scrollView?.visibility = View.VISIBLE
                // New contacts re-expand the sheet only if the last peek state was expanded; any
                // other state is left alone.
                if (peekState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            infoLink.observe(viewLifecycleOwner) {
                // Unmatched keys are ignored.
                when(it) {
                    "onh_si_site_director" -> detailsAdapter.onIsRoundActivityLinkClicked()
                    "onh_si_homes_with_preemption" -> detailsAdapter.onIsForSaleLinkClicked()
                    "onh_si_homes_without_preemption" -> detailsAdapter.onIsPreemptedLinkClicked()
                }
            }
            error.observe(viewLifecycleOwner) { exception ->
                val stateHandler = binding?.stateHandler ?: return@observe

                // Server errors are matched first. Connection failures arrive as IOException, and
                // anything else gets the generic message.
                when (exception) {
                    is HttpException -> {
                        stateHandler.showFriendlyError(
                            "Feil ved innlasting", "Prøv igjen senere"
                        )
                    }

                    is IOException -> {
                        stateHandler.showFriendlyError(
                            "Ingen internettilkobling", "Kontroller tilkoblingen."
                        )
                    }

                    else -> {
                        stateHandler.showFriendlyError(
                            "Noe gikk galt", "Ukjent feil."
                        )
                    }
                }
            }
            // Each selection writes only its own field on the view model; the other two keep their
            // values.
            timeSelection.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ElteLinDetailState.TimeSelection.Date -> date = result.date
                    is ElteLinDetailState.TimeSelection.From -> fromTime = result.time
                    is ElteLinDetailState.TimeSelection.Until -> timeUntil = result.time
                }
            }
        }

        // Either argument may be null, and fetchElteLin decides which one is used.
        val id = argsLazy.id
        val route = argsLazy.route
        fetchElteLin(id, route)
    }

    fun fetchElteLin(
        id: String?,
        route: String?
    ) {
        // An id takes precedence over a route. With neither, the error is logged and the screen is
        // popped, because there is nothing to load.
        when {
            id != null -> with(viewModel) {
                viewState.value = ElteLinDetailState.Status.LOADING
                launchRequest(
                    { repository.getElteLinById(id) },
                    { elteLin.value = it },
                    { error.value = it }
                )
            }
            route != null -> with(viewModel) {
                viewState.value = ElteLinDetailState.Status.LOADING
                launchRequest(
                    { repository.getElteLinByRoute(route) },
                    { elteLin.value = it },
                    { error.value = it }
                )
            }
            else -> {
                logger.logException(
                    null,
                    IllegalStateException("Could not fetch eltelin - Neither ID nor route was specified")
                )
                findNavController().popBackStack()
            }
        }
    }

    override fun onItemSelected(url: String) {
        logger.logEvent2(AnalyticsEvent.ONH_PROJECT_SHOWING_CTA, mapOf(
            Pair("project_name", ""), Pair("project_id", ""), Pair("group_id", "")))
        openUrl(this, url)
    }

    override fun onLocationSelected(
        title: String,
        location: GeoLocation
    ) = openMap(this, title, location)

    override fun onPhoneClick(number: String) = callPhone(this, number)

    override fun onEmailClick(email: String) = sendEmail(this, email)

    override fun onTextSubmitted(url: String) = openUrl(this, url)

    override fun onDocumentClick(document: Document) {
        val url = document.url
        // Documents without a URL are ignored, and no event is logged for them.
        if (url != null) {
            logger.logEvent2(AnalyticsEvent.ONH_ELTELIN_DOCUMENT_OPEN, mapOf(
                Pair("url", url)))
            openUrl(this, document.url)
        }
    }

    override fun onDismiss() {
        logger.logEvent2(AnalyticsEvent.ONH_ELTELIN_PREEMPTION_OPEN_EXTERNAL_URL, null)
        // The info URL comes from remote config, with one key per country.
        val url = when (AppCountryCode.NORWAY) {
            AppCountryCode.NORWAY -> remoteConfig.getString("url_onh_info_preemption")
            AppCountryCode.SWEDEN -> remoteConfig.getString("url_onh_info_preemption_se")
        }
        openUrl(this, url)
    }

    override fun onPositionSelected(selectedIndex: Int) {
        // The viewer receives the full image list and starts at the tapped position.
        val intent = Intent(requireContext(), ImageViewerActivity::class.java).apply {
            putParcelableArrayListExtra("key_images", imageItems)
            putExtra("key_start_index", selectedIndex)
        }
        imageViewerLauncher.launch(intent)
    }
}
