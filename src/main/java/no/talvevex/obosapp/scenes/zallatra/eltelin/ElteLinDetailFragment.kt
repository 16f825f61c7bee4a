package no.talvevex.obosapp.scenes.zallatra.eltelin

import adapters.AgentAdapter
import adapters.ConstructionAdapter
import adapters.HousingEventAdapter
import adapters.ZallaTraListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.base.InjectingBindingFragment
import app.bindings.ElteLinDetailBinding
import app.deeplink.AppUtils
import app.eltelin.ActionElteLinDetailFragmentToElteLinConfirmationFragment
import app.eltelin.ElteLinDetailFragmentArgs
import app.eltelin.ElteLinFragmentInjector
import app.eltelin.PageCounterListener
import app.obrafen.PositionSelectionListener
import app.priceinfo.DocumentAdapter
import app.priceinfo.OnDocumentClickListener
import app.priceinfo.PriceModelInfoAdapter
import app.priceinfo.TextCallback
import app.ui.components.ButtonAlign
import app.ui.components.ButtonTone
import app.ui.components.ButtonType
import app.ui.listeners2.DepthPageTransformer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import no.talvevex.obosapp.R
import no.talvevex.obosapp.enums.AppCountryCode
import no.talvevex.obosapp.enums.ObosHttpError
import no.talvevex.obosapp.models.eltelin.Document
import no.talvevex.obosapp.models.zallatra.GeoLocation
import no.talvevex.obosapp.scenes.imageviewer.ImageViewerActivity
import no.talvevex.obosapp.scenes.zallatra.ImageItem
import no.talvevex.obosapp.scenes.zallatra.ProjectAdapter
import no.talvevex.obosapp.scenes.zallatra.ProjectListState
import no.talvevex.obosapp.views.viewstate.LoadingState
import no.talvevex.obosapp.views.viewstate.MessageAction
import no.talvevex.obosapp.views.viewstate.MessageHidden
import java.util.Locale
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * One unit for sale, looked up by its id or else by its route: images, key information, price
 * models, documents, sales and showing cards, agents, the pre-emption info link, and the buy/bid
 * button that leads to [confirmation.ElteLinConfirmationFragment].
 */
class ElteLinDetailFragment : InjectingBindingFragment<ElteLinDetailBinding>(),
    PositionSelectionListener,
    ZallaTraListener,
    AgentAdapter.AgentActionListener,
    TextCallback,
    OnDocumentClickListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ElteLinDetailBinding =
        ElteLinDetailBinding::inflate

    val args by navArgs<ElteLinDetailFragmentArgs>()
    val viewModel: ElteLinViewModel by viewModels()

    @Inject
    lateinit var logger: AnalyticsLogger

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    var keyInfoAdapter: ConstructionAdapter? = null
    var priceModelAdapter: PriceModelInfoAdapter? = null
    var documentAdapter: DocumentAdapter? = null
    var eventsAdapter: HousingEventAdapter? = null
    var agentAdapter: AgentAdapter? = null

    /**
     * The details sheet's behaviour, when the layout has one, and the state it is put back to.
     */
    var bottomSheet: BottomSheetBehavior<View>? = null
    var peekState = BottomSheetBehavior.STATE_COLLAPSED

    /**
     * The images the viewer gets; only loaded images, not the placeholder.
     */
    var imageItems: ArrayList<gallery.ImageItem> = ArrayList()

    /**
     * The image viewer answers with result code 101 and the last page it showed; the gallery then
     * jumps to that page.
     */
    private val imageViewerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 101) {
                val index = result.data?.getIntExtra("key_last_known_index", -1) ?: -1
                if (index >= 0) binding?.imagePager?.setCurrentItem(index, false)
            }
        }

    override fun inject() = (generatedComponent() as ElteLinFragmentInjector).injectElteLinDetailFragment(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseViewModel = viewModel
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        keyInfoAdapter = ConstructionAdapter()
        priceModelAdapter = PriceModelInfoAdapter().also {
            it.items = emptyList()
            it.listener = this
            it.remoteConfig = remoteConfig
        }
        documentAdapter = DocumentAdapter(this)
        eventsAdapter = HousingEventAdapter().also { it.listener = this }
        agentAdapter = AgentAdapter().also { it.listener = this }

        binding.keyInfoList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = keyInfoAdapter
        }
        binding.priceModelList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Every slider move rebinds the cards; without animations they do not flicker.
            itemAnimator = null
            adapter = priceModelAdapter
        }
        binding.documentsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = documentAdapter
        }
        binding.eventsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = eventsAdapter
        }
        binding.agentsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = agentAdapter
        }

        observeDetails()
        observeSections()

        // A new view keeps the unit already loaded; only the first view loads it.
        if (viewModel.detailsState.value == null) reload()
        }

    /**
     * Loads the unit by the id, or by the route when no id was given. With neither there is
     * nothing to show, so the screen closes.
     */
    fun reload() {
        val id = args.id
        val route = args.route
        if (id == null && route == null) {
            findNavController().navigateUp()
            return
        }
        viewModel.fetch(id, route)
                    }

    private fun observeDetails() {
        viewModel.detailsState.observe(viewLifecycleOwner) { state ->
            val binding = binding ?: return@observe
            when (state) {
                is ElteLinState.ElteLinLoading -> {
                    val what = getString(R.string.sales_assignment_description_1_me).lowercase(Locale.getDefault())
                    binding.viewStateHandler.setState(LoadingState(getString(R.string.sales_assignment_strategy_description, what)))
                    }
                is ElteLinState.ElteLinError -> {
                    val message = when (state.error) {
                        ObosHttpError.INTERNALERROR -> getString(R.string.error_500)
                        else -> getString(R.string.error_network)
                    }
                    binding.viewStateHandler.setState(MessageAction(message, getString(R.string.try_again)) { reload() })
                }
                is ElteLinState.ElteLinSuccess -> {
                    val dto = state.elteLinDto
                    binding.unitNumberTitle.text = dto.unitNumber ?: ""
                    binding.salesStageText.text = dto.salesStageName ?: ""
                    binding.salesStageText.visibility = if (dto.salesStageName.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.headlineText.text = dto.projectName ?: ""
                    binding.headlineText.visibility = if (dto.projectName.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // A collaborative project has its own colours on the header.
                    if (dto.collaborativeProject?.theme == "collaborativeproject") {
                        val context = requireContext()
                        val background = ContextCompat.getColor(context, R.color.colorCollabBackground)
                        val textColor = ContextCompat.getColor(context, R.color.white)
                        binding.headerBackground.setBackgroundColor(background)
                        binding.unitNumberTitle.setTextColor(textColor)
                        binding.salesStageText.setTextColor(textColor)
                        binding.headlineText.setTextColor(textColor)
            }
                    binding.viewStateHandler.setState(MessageHidden)
                }
            }
        }

        viewModel.imagesState.observe(viewLifecycleOwner) { items ->
            val binding = binding ?: return@observe
            imageItems = ArrayList(items.filterIsInstance<ImageItem.Regular>().map { gallery.ImageItem(it.imageUrl) })
            // Without images the gallery shows the placeholder.
            val shown = items.ifEmpty { listOf(ImageItem.Placeholder) }
            binding.imagePager.adapter = ProjectAdapter().also {
                it.items = shown
                it.clickListener = this
            }
            binding.imagePager.setPageTransformer(DepthPageTransformer())
            binding.imagePager.registerOnPageChangeCallback(PageCounterListener(this, shown))
            binding.pageCounter.text = getString(R.string.eltelin_page_of_pages, "1", shown.size.toString())
    }

        viewModel.biddingState.observe(viewLifecycleOwner) { state ->
            val binding = binding ?: return@observe
            when (state) {
                is BiddingState.Regular -> {
                    binding.button.apply {
                        mode = ButtonTone.DARK
                        text = getString(R.string.elteLinDetail_bidButton_title_notLoggedIn)
                        align = ButtonAlign.FULL_WIDTH
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                        onClick = { startPurchase(state) }
            }
                    binding.infoText.text = getString(R.string.elteLinDetail_biddingNotOpen_info_notLoggedInt)
                    binding.bidLayout.visibility = View.VISIBLE
            }
                is BiddingState.BiddingEmpty -> binding.bidLayout.visibility = View.GONE
            }
        }
    }

    private fun observeSections() {
        viewModel.zallaTraState.observe(viewLifecycleOwner) { state ->
            val binding = binding ?: return@observe
            when (state) {
                is ProjectListState.Placeholder -> binding.keyInfoList.visibility = View.GONE
                is ProjectListState.Regular -> {
                    keyInfoAdapter?.items = state.items
                    keyInfoAdapter?.theme = state.theme
                    keyInfoAdapter?.notifyDataSetChanged()
                    binding.keyInfoList.visibility = View.VISIBLE
    }
        }
    }

        viewModel.priceState.observe(viewLifecycleOwner) { state ->
            val binding = binding ?: return@observe
            when (state) {
                is PriceModelInfoListState.EmptyPriceModelInfoList -> {
                    binding.sectionTitle.visibility = View.GONE
                    binding.priceModelList.visibility = View.GONE
                }
                is PriceModelInfoListState.Regular -> {
                    priceModelAdapter?.let { adapter ->
                        adapter.items = state.priceModelInfoList
                        // A single price model is shown opened.
                        if (state.priceModelInfoList.size == 1) adapter.selectedItem = state.priceModelInfoList.first()
                        adapter.notifyDataSetChanged()
                    }
                    binding.sectionTitle.visibility = View.VISIBLE
                    binding.priceModelList.visibility = View.VISIBLE
                }
            }
        }

        viewModel.documentsState.observe(viewLifecycleOwner) { state ->
            val binding = binding ?: return@observe
            when (state) {
                is DocumentsState.DocumentsEmpty -> binding.documentsLayout.visibility = View.GONE
                is DocumentsState.Regular -> {
                    documentAdapter?.documents = state.documents
                    documentAdapter?.theme = state.theme
                    documentAdapter?.notifyDataSetChanged()
                    binding.documentsLayout.visibility = View.VISIBLE
                }
            }
        }

        viewModel.salesCardsState.observe(viewLifecycleOwner) { state ->
            val binding = binding ?: return@observe
            when (state) {
                is SalesCardsState.SalesCardsEmpty -> binding.eventsList.visibility = View.GONE
                is SalesCardsState.Regular -> {
                    eventsAdapter?.items = state.items
                    eventsAdapter?.notifyDataSetChanged()
                    binding.eventsList.visibility = View.VISIBLE
                }
            }
        }

        viewModel.agentsState.observe(viewLifecycleOwner) { state ->
            val binding = binding ?: return@observe
            when (state) {
                is ZallaTraAgentsState.NoAgents -> binding.agentsSection.visibility = View.GONE
                is ZallaTraAgentsState.Regular -> {
                    binding.agentTitle.text = getString(R.string.eltelin_agents_title)
                    agentAdapter?.agents = state.agents
                    agentAdapter?.theme = state.theme
                    agentAdapter?.notifyDataSetChanged()
                    binding.agentsSection.visibility = View.VISIBLE
                }
            }
        }

        // The pre-emption card shows for units with a sales card (the standard theme).
        viewModel.salesCardAvailability.observe(viewLifecycleOwner) { theme ->
            val binding = binding ?: return@observe
            when (theme) {
                is ProjectTheme.CollaborativeTheme -> binding.assignmentCard.visibility = View.GONE
                is ProjectTheme.StandardTheme -> {
                    binding.actionButton.apply {
                        text = getString(R.string.eltelin_preemption_info_link)
                        type = ButtonType.LINK
                        iconRight = R.drawable.ic_chevron_right
                        onClick = { onDismiss() }
                    }
                    binding.assignmentCard.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The buy/bid button: logged, then the confirmation screen.
     */
    fun startPurchase(state: BiddingState.Regular) {
        logger.logEvent(
            AnalyticsEvent.ONH_ELTELIN_PURCHASE_START,
            mapOf(
                "bidding_type" to (state.urlForBidding.urlType?.toString() ?: ""),
                "url" to (state.urlForBidding.url ?: ""),
            )
        )
        // The confirmation names the unit: its number and the project.
        val unitName = (viewModel.detailsState.value as? ElteLinState.ElteLinSuccess)?.elteLinDto
            ?.let { dto -> listOfNotNull(dto.unitNumber, dto.projectName).joinToString(", ") }
        findNavController().navigate(ActionElteLinDetailFragmentToElteLinConfirmationFragment(state.urlForBidding, unitName))
    }

    /**
     * The viewer gets every image and starts at the tapped one.
     */
    override fun onPositionSelected(position: Int) {
        if (imageItems.isEmpty()) return
        val intent = Intent(requireContext(), ImageViewerActivity::class.java).apply {
            putParcelableArrayListExtra("key_images", imageItems)
            putExtra("key_start_index", position)
        }
        imageViewerLauncher.launch(intent)
    }

    /**
     * The pre-emption info link: the page comes from remote config, one per country.
     */
    override fun onDismiss() {
        logger.logEvent(AnalyticsEvent.ONH_ELTELIN_PREEMPTION_OPEN_EXTERNAL_URL, null)
        val url = when (AppCountryCode.NORWAY) {
            AppCountryCode.NORWAY -> remoteConfig.getString("url_onh_info_preemption")
            AppCountryCode.SWEDEN -> remoteConfig.getString("url_onh_info_preemption_se")
        }
        AppUtils.openUrl(this, url)
    }

    override fun onLocationSelected(buildingType: String?, geoLocation: GeoLocation) =
        AppUtils.openMap(this, buildingType ?: "", geoLocation)

    /**
     * A showing's register button.
     */
    override fun onItemSelected(text: String) {
        logger.logEvent(AnalyticsEvent.ONH_PROJECT_SHOWING_CTA, mapOf("project_name" to "", "project_id" to "", "group_id" to ""))
        AppUtils.openUrl(this, text)
        }

    override fun onPhoneClick(phoneNumber: String) = AppUtils.dialPhone(this, phoneNumber)

    override fun onEmailClick(email: String) = AppUtils.sendEmail(this, email)

    /**
     * The info links of the price models (part ownership, house change).
     */
    override fun onTextSubmitted(text: String) = AppUtils.openUrl(this, text)

    override fun onDocumentClick(document: Document) {
        val url = document.url ?: return
        logger.logEvent(AnalyticsEvent.ONH_ELTELIN_DOCUMENT_OPEN, mapOf("url" to url))
        AppUtils.openUrl(this, url)
    }
}
