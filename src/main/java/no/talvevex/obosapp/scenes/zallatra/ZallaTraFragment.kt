/*
 * Shows one housing project and routes the user's taps from it. onCreate fills in the missing link
 * arguments and hands the view model to the base class. onViewCreated builds the four list
 * adapters and the map, subscribes to each view model state with observers tied to the view's
 * lifecycle, and ends by calling reload, whose fetched project then drives those states. Taps on
 * images, events, agents, places and anchors come back through the listener methods, which open
 * the image viewer, a browser, the map, the dialler or mail, or navigate to the units list or the
 * interest form.
 */
package no.talvevex.obosapp.scenes.zallatra

import adapters.AgentAdapter
import adapters.CollabAdapter
import adapters.ConstructionAdapter
import adapters.HousingEventAdapter
import adapters.ZallaTraListener
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.base.InjectingBindingFragment
import app.base.ProjectStateObserver
import app.bindings.ZallaTraBinding
import app.deeplink.AppUtils
import app.deeplink.DeeplinkHost
import app.deeplink.ThrottledRunner
import app.obrafen.AgentsObserver
import app.obrafen.ActionToReportInterest
import app.obrafen.ActionToSalesAssignments
import app.talvavio.FilterLabel
import app.talvavio.FilterOption
import app.talvavio.HousingFilter
import app.talvavio.NumberOfRoomsType
import app.talvavio.PurchaseModel2
import no.talvevex.obosapp.models.zallatra.PrinoTroDto
import zallatra.list.FilterItem
import app.obrafen.ExternalUrlTracker
import app.obrafen.ObraFenFragmentInjector
import app.obrafen.ObosWebUrlType
import app.obrafen.PositionSelectionListener
import app.obrafen.SalesAssignmentsOpenAction
import app.obrafen.SalesObserver
import app.obrafen.ScrollListener
import app.obrafen.SignupInterestTracker
import app.obrafen.StateObserver
import app.obrafen.ZallaTraFragmentArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import no.talvevex.obosapp.R
import no.talvevex.obosapp.enums.ObosHttpError
import no.talvevex.obosapp.enums.PurchaseModel
import no.talvevex.obosapp.models.zallatra.GeoLocation
import no.talvevex.obosapp.models.zallatra.PropertyProject
import no.talvevex.obosapp.scenes.imageviewer.ImageViewerActivity
import app.obrafen.FetchByIdSuspendLambda
import app.obrafen.FetchByRouteSuspendLambda

/**
 * A housing project, looked up by its id or else by its route: images, description and key
 * information, the sales events, agents and collaborators, its place on a map, its homes for sale
 * and reporting interest.
 */
class ZallaTraFragment : InjectingBindingFragment<ZallaTraBinding>(), PositionSelectionListener, ZallaTraListener,
    AgentAdapter.AgentActionListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ZallaTraBinding = ZallaTraBinding::inflate

    /**
     * args is first read in reload, after onCreate has added the missing route and id keys, so the
     * generated args find both.
     */
    val args by navArgs<ZallaTraFragmentArgs>()
    /**
     * Scoped to this fragment, so the same view model and its states outlive a recreated view
     * until reload clears them.
     */
    val viewModel: ZallaTraViewModel by viewModels()

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * onItemSelected logs these three, each replaced by an empty string while null.
     */
    var projectName: String? = null
    var projectId: String? = null
    var groupId: String? = null
    /**
     * Empty until images are set, so a tap before then opens the viewer with an empty list.
     */
    var projectImages: List<ImageItem> = emptyList()
    /**
     * While null, handleAnchorItem returns without opening anything.
     */
    var project: PropertyProject? = null

    var agentsAdapter: AgentAdapter? = null
    var eventsAdapter: HousingEventAdapter? = null
    var collabAdapter: CollabAdapter? = null
    var constructionAdapter: ConstructionAdapter? = null

    /**
     * Null until getMapAsync delivers the map.
     */
    var mMap: GoogleMap? = null
    /**
     * Built once per view in onViewCreated; null when drawing the tinted marker threw.
     */
    var markerIcon: BitmapDescriptor? = null

    /**
     * 4 while scrolling down, 3 while scrolling up; the interest button hides while scrolling down.
     */
    var scrollState = 3
    /**
     * The block reads both scrollState and the interest state, so a disabled target keeps the
     * container hidden whichever way the page scrolls: scrollState 3 with Disabled still gives
     * GONE, and 3 with any other target gives VISIBLE.
     */
    val scrollHandler = ThrottledRunner(100L) {
        binding?.leadContainer?.visibility =
            if (scrollState == 4 || viewModel.claimInterestState.value is ClaimInterestTarget.Disabled) View.GONE else View.VISIBLE
    }

    /**
     * The units filtered in the project list, when the list was filtered.
     */
    val filteredMatches get() = args.numFilteredMatches

    /**
     * The generated component must implement ObraFenFragmentInjector, or this cast throws.
     */
    override fun inject() = (generatedComponent() as ObraFenFragmentInjector).injectZallaTraFragment(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // A link gives the id or the route; the navigation library leaves the missing one out, and
        // the args want both keys, either holding null.
        arguments?.apply { for (key in listOf("route", "id")) if (!containsKey(key)) putString(key, null) }
        // The keys are added before super.onCreate, so anything that reads the arguments from
        // there on finds both.
        super.onCreate(savedInstanceState)
        // Set after super.onCreate, so the view model is in place before onViewCreated runs.
        baseViewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer lambdas below read this.binding again on each call rather than capturing
        // this local value.
        val binding = binding ?: return

        // New adapters are made for each view, so a recreated view gets its own adapters rather
        // than ones bound to the old view.
        agentsAdapter = AgentAdapter().also { it.listener = this }
        eventsAdapter = HousingEventAdapter().also { it.listener = this }
        // The collaborator adapter gets the remote config, and an empty list until the
        // collaborators state arrives.
        collabAdapter = CollabAdapter().also {
            it.remoteConfig = remoteConfig
            it.items = emptyList()
        }
        constructionAdapter = ConstructionAdapter()
        binding.agentsRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = agentsAdapter
        }
        binding.eventsRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = eventsAdapter
        }
        binding.collabRecycler.apply {
            // Collaborators scroll sideways; the other three lists are vertical.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = collabAdapter
        }
        binding.keyInfoRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = constructionAdapter
        }
        binding.scrollView.setOnScrollChangeListener(ScrollListener(this))

        markerIcon = createMarkerIcon()
        // A map fragment the child fragment manager already holds, as after the fragment is
        // recreated, is reused. Otherwise a new one is added, and commitNow attaches it at once so
        // getMapAsync can be called on the next line.
        val mapFragment = childFragmentManager.findFragmentById(R.id.project_map) as? SupportMapFragment
            ?: SupportMapFragment().also { childFragmentManager.beginTransaction().replace(R.id.project_map, it).commitNow() }
        mapFragment.getMapAsync { mMap = it }

        viewModel.projectState.observe(viewLifecycleOwner, ProjectStateObserver(this, 1))
        // The in-app review, when opening projects has triggered it (remote config housing_project_open).
        viewModel.navigationEvents.observe(viewLifecycleOwner, ProjectStateObserver(this, 0))
        viewModel.agentsState.observe(viewLifecycleOwner, AgentsObserver(this))
        viewModel.salesPhase.observe(viewLifecycleOwner, StateObserver(this))
        viewModel.salesCardsState.observe(viewLifecycleOwner, SalesObserver(this))
        viewModel.featuresState.observe(viewLifecycleOwner) { state ->
            // A badge whose purchase model is absent is hidden, not left in its old state.
            val features = (state as? ProjectBadgesState.Badges)?.features.orEmpty()
            // Any state other than Badges gives an empty list and hides all three badges.
            this.binding?.livingStartBadge?.let { AppUtils.setVisible(it, features.contains(PurchaseModel.LIVING_START)) }
            this.binding?.partOwnBadge?.let { AppUtils.setVisible(it, features.contains(PurchaseModel.PART_OWN)) }
            this.binding?.apartmentSwapBadge?.let { AppUtils.setVisible(it, features.contains(PurchaseModel.APARTMENT_SWAP)) }
        }
        viewModel.keyInfoState.observe(viewLifecycleOwner) { state ->
            // Placeholder hides the key information, while Regular shows it and fills the list.
            when (state) {
                is ProjectListState.Placeholder -> this.binding?.keyInfoSection?.visibility = View.GONE
                is ProjectListState.Regular -> {
                    // Items and theme are both set before one full refresh, so the rows redraw
                    // with the theme that came with them.
                    this.binding?.keyInfoSection?.visibility = View.VISIBLE
                    constructionAdapter?.items = state.items
                    constructionAdapter?.theme = state.theme
                    constructionAdapter?.notifyDataSetChanged()
                }
            }
        }
        viewModel.partnerLogosState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CollaboratorsState.Collaborators -> {
                    collabAdapter?.run {
                        items = state.items
                        notifyDataSetChanged()
                    }
                    // The empty text and the section's visibility are set on every Collaborators
                    // state, even one with no items.
                    this.binding?.emptyText?.text = getString(R.string.empty_collab_text)
                    this.binding?.collabSection?.let { AppUtils.show(it) }
                }
                is CollaboratorsState.Empty -> this.binding?.collabSection?.let { AppUtils.hide(it) }
            }
        }
        // Each state replaces the button's click handler, so a tap runs only the latest target;
        // the title text is set for every state.
        viewModel.claimInterestState.observe(viewLifecycleOwner) { state ->
            val button = this.binding?.interestButton
            button?.text = getString(R.string.report_interest_title)
            when (state) {
                is ClaimInterestTarget.CrmProject -> button?.onClick = {
                    // A missing name or group id is logged as an empty string, not left out.
                    analyticsLogger.logEvent(
                        AnalyticsEvent.ONH_PROJECT_SIGNUP_INTEREST_START,
                        mapOf(
                            "project_id" to state.propertyProject.id,
                            "project_name" to (state.propertyProject.name ?: ""),
                            "group_id" to (state.propertyProject.groupId ?: ""),
                        ),
                    )
                    AppUtils.navigateIfActionExists(
                        findNavController(),
                        ActionToReportInterest(
                            state.propertyProject.name,
                            state.lead,
                            state.propertyProject.id,
                            state.propertyProject.groupId,
                        ),
                        null,
                    )
                }
                is ClaimInterestTarget.External -> button?.onClick = ExternalUrlTracker(this, state)
                is ClaimInterestTarget.ObosWeb -> button?.onClick = SignupInterestTracker(this, state)
                is ClaimInterestTarget.Disabled -> {
                    // No button is wired. The lead container is hidden and the content padding
                    // is set to zero on all sides.
                    this.binding?.leadContainer?.let { AppUtils.hide(it) }
                    this.binding?.contentContainer?.setPadding(0, 0, 0, 0)
                }
            }
        }
        // With no previews the units button hides; with three it shows and its handler gets those
        // three.
        viewModel.elteLinPreviews.observe(viewLifecycleOwner) { previews ->
            this.binding?.unitsButton?.apply {
                text = getString(R.string.project_units_button)
                onClick = SalesAssignmentsOpenAction(previews, this@ZallaTraFragment)
                visibility = if (previews.isEmpty()) View.GONE else View.VISIBLE
            }
        }

        // Reloads on every view creation, which also resets the states to Idle.
        reload()
    }

    /**
     * Fetches the project by its id, or by its route when no id was given.
     */
    fun reload() {
        // The states are reset before the fetch is started, not after it returns.
        viewModel.resetState()
        val id = args.id
        // With id "123" the project is fetched by id and any route is ignored; with neither, an
        // empty route is fetched.
        val fetch: suspend (String) -> Any? =
            if (id != null) FetchByIdSuspendLambda(viewModel, id) else FetchByRouteSuspendLambda(viewModel, args.route ?: "")
        // The success result is cast to PropertyProject, so the fetch must return one.
        viewModel.runAsync(
            fetch,
            { viewModel.applyProject(it as PropertyProject) },
            // Every failure is reported as a network error, whatever the exception was.
            { viewModel.projectState.value = ProjectState.Error(ObosHttpError.NETWORKERROR) },
        )
    }

    /**
     * Opens the project's units with only [purchaseModel] chosen in their filter; rooms and
     * housing types start at "all". Without loaded units nothing happens.
     */
    fun selectPurchaseModel(purchaseModel: PurchaseModel) {
        val previews = viewModel.elteLinPreviews.value ?: return
        // One label is shared by the rooms and housing-type items, both set to all.
        val all = FilterLabel.ResourceLabel(R.string.zallatra2_filter_all)
        // Each list holds one item. The model's purchaseModelName both picks the PurchaseModel2
        // value and is shown as the label text, and the fourth argument is null.
        val filter = PrinoTroDto(
            listOf(FilterItem(HousingFilter.NumberOfRooms(NumberOfRoomsType.ALL), all)),
            listOf(FilterItem(HousingFilter.PurchaseModel(PurchaseModel2.fromName(purchaseModel.purchaseModelName)), FilterLabel.TextLabel(purchaseModel.purchaseModelName))),
            listOf(FilterItem(HousingFilter.HousingType(FilterOption.AnyOption), all)),
            null,
        )
        // projectName may still be null here and is passed as it is.
        AppUtils.navigateIfActionExists(findNavController(), ActionToSalesAssignments(previews.toTypedArray(), projectName, filter), null)
    }

    /**
     * Opens the project's page on the web; an interest anchor jumps to its interest form.
     */
    fun handleAnchorItem(anchorItem: AnchorItem) {
        // Without a loaded project, or one with no route segment, nothing opens.
        val route = project?.routeSegment ?: return
        // The route segment is appended as it is, after a slash, to the NYBYGG host over https.
        val url = "https://${DeeplinkHost.NYBYGG.host}/$route"
        when (anchorItem) {
            is AnchorItem.Regular -> AppUtils.openUrl(this, url)
            is AnchorItem.InterestAnchor -> AppUtils.openUrl(this, url, "interesse")
        }
    }

    /**
     * The viewer gets every image of the gallery and starts at the tapped one.
     */
    override fun onPositionSelected(position: Int) {
        // Only Regular items are passed on, each wrapped as a gallery image with its URL.
        val images = projectImages.filterIsInstance<ImageItem.Regular>().map { gallery.ImageItem(it.imageUrl) }
        val intent = Intent(requireContext(), ImageViewerActivity::class.java).apply {
            // An ArrayList copy, since the extra must be an ArrayList of parcelables.
            putParcelableArrayListExtra("key_images", ArrayList(images))
            putExtra("key_start_index", position)
        }
        startActivity(intent)
    }

    override fun onDismiss() {
        // Logged with no parameters before the page from remote config key url_onh_info_preemption
        // is opened.
        analyticsLogger.logEvent(AnalyticsEvent.ONH_ELTELIN_PREEMPTION_OPEN_EXTERNAL_URL, null)
        AppUtils.openUrl(this, remoteConfig.getString("url_onh_info_preemption"))
    }

    /**
     * A null building type is passed to the map as an empty string.
     */
    override fun onLocationSelected(buildingType: String?, geoLocation: GeoLocation) =
        AppUtils.openMap(this, buildingType ?: "", geoLocation)

    override fun onItemSelected(text: String) {
        // The tap is logged first, with empty strings for a missing name, id or group id, and then
        // the given text is opened as a URL.
        analyticsLogger.logEvent(
            AnalyticsEvent.ONH_PROJECT_SHOWING_CTA,
            mapOf("project_name" to (projectName ?: ""), "project_id" to (projectId ?: ""), "group_id" to (groupId ?: "")),
        )
        AppUtils.openUrl(this, text)
    }

    override fun onPhoneClick(phoneNumber: String) = AppUtils.dialPhone(this, phoneNumber)

    override fun onEmailClick(email: String) = AppUtils.sendEmail(this, email)

    /**
     * The map marker: the marker drawable tinted with the primary colour, or the default marker
     * when the drawable is missing.
     */
    private fun createMarkerIcon(): BitmapDescriptor? {
        val context = requireContext()
        val color = ContextCompat.getColor(context, R.color.primary100)
        val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_mapmarker, null)
        // Any exception while drawing gives a null icon, not the default marker; the default is
        // used only when the drawable is missing.
        return runCatching {
            if (drawable == null) {
                Log.e("DrawableUtils", "Resource not found")
                BitmapDescriptorFactory.defaultMarker()
            } else {
                // The bitmap takes the drawable's intrinsic size, so a drawable without one makes
                // createBitmap throw, and runCatching turns that into null.
                val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                // The tint is applied before drawing, so the bitmap comes out in primary100.
                DrawableCompat.setTint(drawable, color)
                drawable.draw(canvas)
                BitmapDescriptorFactory.fromBitmap(bitmap)
            }
        }.getOrNull()
    }
}
