/*
 * Turns one PropertyProject into LiveData states that the project screen observes, one per
 * section: agents, sales phase, badges, sales cards, theme, partner logos, claim-interest target,
 * previews, key information and images. applyProject works out and posts all of them in a single
 * pass. It uses setValue, so it must run on the main thread. resetState clears only the project,
 * agents, sales phase and badge states; the rest keep their values until the next applyProject.
 * The same exact string test on the collaborative theme picks Primary or Secondary in three
 * places.
 */
package no.talvevex.obosapp.scenes.zallatra

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.data.ZallaTraSource
import app.deeplink.AppUtils
import app.deeplink.LinkUtils
import gallery.ImageItem as GalleryImage
import app.obrafen.ObosWebUrlType
import org.threeten.bp.ZonedDateTime
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import no.talvevex.obosapp.R
import no.talvevex.obosapp.enums.ZallaTraGroupType
import no.talvevex.obosapp.enums.PurchaseModel
import no.talvevex.obosapp.models.zallatra.LeadDto
import no.talvevex.obosapp.models.zallatra.PropertyProject
import no.talvevex.obosapp.models.zallatra.ElteLinPreview

/**
 * remoteConfig supplies the image URL transform segment and its insert key, both read in
 * applyProject.
 */
class ZallaTraViewModel(
    val zallaTraService: ZallaTraSource,
    private val remoteConfig: FirebaseRemoteConfig
) : BaseViewModel() {
    /**
     * Set last in applyProject, so by the time Success is seen every other section state has
     * already been posted.
     */
    val projectState = MutableLiveData<ProjectState>()

    val agentsState = MutableLiveData<AgentsState>()
    val salesPhase = MutableLiveData<ProjectsEvent>()
    val featuresState = MutableLiveData<ProjectBadgesState>()
    val salesCardsState = MutableLiveData<ProjectEventsState>()
    val themeState = MutableLiveData<ProjectAction>()
    val partnerLogosState = MutableLiveData<CollaboratorsState>()

    val keyInfoState = MutableLiveData<ProjectListState>()

    val claimInterestState = MutableLiveData<ClaimInterestTarget>()
    val elteLinPreviews = MutableLiveData<List<ElteLinPreview>>()

    /**
     * agentsState and featuresState are written only when there is something to show. Without a
     * prior resetState they keep the previous project's values.
     */
    @Suppress("LongMethod")
    fun applyProject(project: PropertyProject) {
        // A null or empty agent list leaves agentsState unchanged.
        project.agents
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                val theme = if (project.collaborativeProject?.theme == "collaborativeproject") {
                    ProjectAction.Primary
                } else {
                    ProjectAction.Secondary
                }
                agentsState.setValue(AgentsState.Regular(it, theme))
            }
        // ComingForSale maps to Dismiss. ForSale maps to Refresh once the presale deadline has
        // passed, and to Reset before it or when there is no deadline. Any other status maps to
        // Refresh.
        if (project.status.equals("ComingForSale")) {
            salesPhase.setValue(ProjectsEvent.Dismiss)
        } else if (project.status.equals("ForSale")) {
            // Example: a deadline of yesterday is before now, which gives Refresh; a deadline of
            // tomorrow gives Reset.
            if ((project.salesStart?.presaleDeadlineDate != null) && AppUtils.parseDateTime(
                    project.salesStart.presaleDeadlineDate
                ).isBefore(ZonedDateTime.now())
            ) {
                salesPhase.setValue(ProjectsEvent.Refresh)
            } else {
                salesPhase.setValue(ProjectsEvent.Reset)
            }
        } else {
            salesPhase.setValue(ProjectsEvent.Refresh)
        }

        // Each feature's value is tried first, with its name as fallback. Features that
        // PurchaseModel.fromString maps to null are dropped.
        val badges = project.features
            ?.mapNotNull { PurchaseModel.fromString(it.value ?: it.name) }

        // If no features are recognised, featuresState keeps its earlier value.
        if (!badges.isNullOrEmpty()) {
            featuresState.setValue(ProjectBadgesState.Badges(badges))
        }

        // Holds at most two events: the sales card first, then the showings card.
        val salesEvents = mutableListOf<ProjectEvent>()

        project.salesCard?.let { salesCard ->
            salesEvents.add(
                ProjectEvent.SalesEvent(
                    salesCardDto = salesCard,
                    projectName = project.name,
                    salesStageName = null,
                    collaborationTheme = project.collaborativeProject?.getCollaborationTheme()
                )
            )
        }

        project.showingsCard?.let { showingsCard ->
            salesEvents.add(
                ProjectEvent.Showing(
                    showingsCardDto = showingsCard,
                    collaborationTheme = project.collaborativeProject?.getCollaborationTheme()
                )
            )
        }

        // Empty is posted explicitly so that a project without cards clears the section.
        if (salesEvents.isEmpty()) {
            salesCardsState.setValue(ProjectEventsState.Empty)
        } else {
            salesCardsState.setValue(ProjectEventsState.Events(salesEvents))
        }

        // Final order: partner images in their given order, then AddCollaborator when hasObosLogo
        // is true, then Placeholder for the BLOCKWATNE group.
        val partnerLogos: MutableList<CollaboratorItem> = mutableListOf()

        project.collaborativeProject?.partnersLogo?.let { partnersLogos ->
            partnersLogos.forEach {
                // Logos without a secureUrl are skipped.
                it.secureUrl?.let { logo -> partnerLogos.add(CollaboratorItem.CollaboratorImage(logo)) }
            }
        }

        if (project.collaborativeProject?.hasObosLogo == true) {
            partnerLogos.add(CollaboratorItem.AddCollaborator)
        }

        if (project.groupId != null && project.groupId == ZallaTraGroupType.BLOCKWATNE.value) {
            partnerLogos.add(CollaboratorItem.Placeholder)
        }

        if (partnerLogos.isNotEmpty()) {
            partnerLogosState.setValue(CollaboratorsState.Collaborators(partnerLogos))
        } else {
            partnerLogosState.setValue(CollaboratorsState.Empty)
        }

        themeState.setValue(
            if (project.collaborativeProject?.theme == "collaborativeproject") {
                ProjectAction.Primary
            } else {
                ProjectAction.Secondary
            }
        )

        // The first matching rule wins: the disabled flag, then a non-blank external URL, then a
        // non-blank CRM market area, then a web target chosen by group. For example, a project
        // with both an external URL and a CRM area gets External.
        claimInterestState.setValue(
            when {
                project.disableClaimInterestForm == true -> ClaimInterestTarget.Disabled

                !project.claimInterestExternalUrl.isNullOrBlank() -> {
                    ClaimInterestTarget.External(project.claimInterestExternalUrl)
                }

                !project.crmMarketArea.isNullOrBlank() -> {
                    // The lead carries only the project id; the full project travels alongside it.
                    ClaimInterestTarget.CrmProject(
                        LeadDto(projectId = project.id),
                        project
                    )
                }

                else -> {
                    if (project.groupId == ZallaTraGroupType.BLOCKWATNE.value) {
                        ClaimInterestTarget.ObosWeb(ObosWebUrlType.OBW)
                    } else {
                        ClaimInterestTarget.ObosWeb(ObosWebUrlType.ONH)
                    }
                }
            }
        )

        elteLinPreviews.setValue(project.elteLinPreviewDtos)

        // ComingForSale projects show their own headings and texts, trimmed, always in the
        // Secondary theme. Other statuses build planned rows from separate fields.
        keyInfoState.setValue(
            if (project.status == "ComingForSale") {
                if (project.keyInformation.isNullOrEmpty()) {
                    ProjectListState.Placeholder
                } else {
                    val keyInfoItems: MutableList<KeyInfoItem> = ArrayList(project.keyInformation.size)
                    for (model in project.keyInformation) {
                        keyInfoItems.add(KeyInfoItem.RegularItem(model.heading.trim(), model.text.trim()))
                    }
                    ProjectListState.Regular(keyInfoItems, ProjectAction.Secondary)
                }
            } else {
                // Row order: total units, housing types, lowest price, feature names, area, future
                // sales start, completion type, ownership types. A row is added only when its
                // source value is present.
                val projectItems: MutableList<KeyInfoItem> = ArrayList()

                // total units
                project.unitsForSaleDetails?.total?.let { totalUnits ->
                    projectItems.add(KeyInfoItem.PlannedItem(R.string.project_total_planned_units, totalUnits.toString()))
                }

                // housing types
                project.housingTypes?.joinToString(", ")?.takeIf { it.isNotEmpty() }?.let {
                    projectItems.add(KeyInfoItem.PlannedItem(R.string.project_types, it))
                }

                // price / price from
                project.unitsForSaleDetails?.totalPrice?.let { price ->
                    projectItems.add(
                        KeyInfoItem.PlannedItem(
                            R.string.project_price_from,
                            AppUtils.formatPrice(price.min)
                        )
                    )
                }

                // features
                project.features?.map { it.name }?.joinToString(", ")?.takeIf { it.isNotEmpty() }?.let {
                    // Unlike the badges, every feature name is listed here, whether or not
                    // PurchaseModel recognises it.
                    projectItems.add(KeyInfoItem.PlannedItem(R.string.project_key_information_model_features_title, it))
                }

                (project.unitsForSaleDetails?.internalBRA ?: project.unitsForSaleDetails?.prom)?.let { area ->
                    projectItems.add(KeyInfoItem.PlannedItem(R.string.project_area, area.toReadableAreaRange()))
                }

                // sales start
                project.salesStart
                    ?.takeIf { it.isSalesStartDateInFuture() }
                    ?.readableSalesStartDate
                    ?.let { readableSalesStartDate ->
                        projectItems.add(KeyInfoItem.PlannedItem(R.string.project_sales_start, readableSalesStartDate))
                    }

                project.constructionCompletion?.constructionCompletionType?.let { completion ->
                    projectItems.add(KeyInfoItem.ConstructionCompletionItem(completionType = completion))
                }

                // ownership type
                project.ownershipTypes?.joinToString(", ")?.let { it ->
                    projectItems.add(KeyInfoItem.PlannedItem(R.string.project_ownership_type_title, it))
                }

                val theme = if (project.collaborativeProject?.theme == "collaborativeproject") {
                    ProjectAction.Primary
                } else {
                    ProjectAction.Secondary
                }

                // A project that yields no rows shows the placeholder instead of an empty list.
                if (projectItems.isNotEmpty()) {
                    ProjectListState.Regular(projectItems, theme)
                } else {
                    ProjectListState.Placeholder
                }
            }
        )

        // Images whose format equals a VIDEO_FORMATS entry are left out. The match is exact and
        // case-sensitive, so "MP4" stays in.
        val projectImages = project.images?.filter { image -> VIDEO_FORMATS.none { format -> image.format == format } }

        // apply the remote image transformation to each url and serve .png images as .jpg
        var images: List<ImageItem> = projectImages?.mapNotNull { stockImage ->
            stockImage.secureUrl?.let { url ->
                val cldTransformCode = remoteConfig.getString("cld_transform_onh_project_detail")
                // Both config strings are read again for each image and passed to
                // LinkUtils.insertPathSegment together with the secure URL.
                val insertKey = remoteConfig.getString("cld_transform_insert_key")
                // Example: a result ending "photo.png" becomes "photo.jpg". Only a trailing
                // lowercase ".png" is changed.
                val cldUrl = LinkUtils.insertPathSegment(url, cldTransformCode, insertKey).let { cloudinary ->
                    if (cloudinary.endsWith(".png")) {
                        cloudinary.removeSuffix(".png") + ".jpg"
                    } else {
                        cloudinary
                    }
                }
                // Images without a secureUrl are dropped by mapNotNull.
                ImageItem.Regular(cldUrl)
            }
        } ?: emptyList()

        // With no usable images, a single Placeholder is shown.
        if (images.isEmpty()) {
            images = listOf(ImageItem.Placeholder)
        }

        // imageList keeps only Regular items for the gallery, so it is empty when only the
        // Placeholder is shown.
        projectState.setValue(
            ProjectState.Success(
                zallaTra = project,
                images = images,
                imageList = ArrayList(images.filterIsInstance<ImageItem.Regular>().map { GalleryImage(it.imageUrl) })
            )
        )
    }

    /**
     * salesPhase returns to Refresh, the same value that applyProject uses for unknown statuses.
     */
    fun resetState() {
        projectState.setValue(ProjectState.Idle)
        agentsState.setValue(AgentsState.Empty)
        salesPhase.setValue(ProjectsEvent.Refresh)
        featuresState.setValue(ProjectBadgesState.NoBadges)
    }

    companion object {
        /**
         * Compared against each image's format to keep videos out of the image list and gallery.
         */
        val VIDEO_FORMATS = listOf(
            "wmv",
            "mp4",
            "mov",
            "mkv",
            "avi"
        )
    }
}
