/*
 * Reacts to emissions in one of two modes chosen by kind. Kind 0 starts the in-app review flow
 * with the emitted ReviewInfo. Any other kind renders a ProjectState into a ZallaTraFragment.
 * Error and Idle only swap the view-state message. Success first copies the project fields onto
 * the fragment, then fills the image carousel, texts, description, unit counts and map, hides the
 * state message, and may start a review prompt. The private setBoldText helper bolds the
 * unit-count phrase inside the unit summary.
 */
package app.base

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.bindings.ZallaTraBinding
import app.data.ReviewTrigger
import app.deeplink.AppUtils
import app.deeplink.LinkUtils
import app.obrafen.PageChangeListener
import app.ui.listeners2.DepthPageTransformer
import com.bumptech.glide.Glide
import com.google.android.play.core.review.ReviewInfo
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.util.Locale
import kotlinx.coroutines.launch
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.zallatra.Place
import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment
import no.talvevex.obosapp.scenes.zallatra.ProjectAdapter
import no.talvevex.obosapp.scenes.zallatra.ProjectState
import no.talvevex.obosapp.views.viewstate.LoadingState
import no.talvevex.obosapp.views.viewstate.MessageAction
import no.talvevex.obosapp.views.viewstate.MessageHidden

/**
 * Casts in each branch throw if this observer is attached to a source of a different type than its
 * kind, or if owner is not a ZallaTraFragment.
 */
class ProjectStateObserver(
    @JvmField val owner: BaseBindingFragment<*>,
    @JvmField val kind: Int
) : Observer<Any?> {
    /**
     * The mode is fixed at construction, so one instance only handles the value type that belongs
     * to its kind.
     */
    override fun onChanged(value: Any?)
    {
        // Kind 0 observes review info, any other kind observes the housing project state.
        when (kind)
        {
            0 -> {
                val reviewInfo = value as ReviewInfo
                // requireActivity throws if the owner is not attached to an activity when the
                // review info arrives.
                owner.reviewManager.getReviewClient().launchReviewFlow(owner.requireActivity(), reviewInfo)
            }

            else -> {
                val state = value as ProjectState
                // Any non-zero kind needs a ZallaTraFragment owner; this cast fails
                // otherwise.
                val fragment = owner as ZallaTraFragment
                when (state)
                {
                    is ProjectState.Error ->
                    {
                        // The binding is nullable and every view access below goes through safe
                        // calls, so an emission that arrives when binding is null changes no
                        // views.
                        val binding: ZallaTraBinding? = fragment.binding
                        // The error text is project_error filled with the utmost_care string
                        // lowercased in the device locale, and the retry action calls
                        // fragment.reload().
                        binding?.viewStateHandler?.let { model ->
                            model.setState(MessageAction(
                                fragment.getString(
                                    R.string.project_error,
                                    fragment.getString(R.string.utmost_care).lowercase(Locale.getDefault())
                                ), fragment.getString(R.string.try_again), { fragment.reload() }
                            ))
                        }
                    }

                    is ProjectState.Idle -> {
                        val binding: ZallaTraBinding? = fragment.binding
                        // Idle shows a loading state whose text uses the same lowercased
                        // utmost_care string as the error message.
                        binding?.viewStateHandler?.let { model ->
                            model.setState(LoadingState(fragment.getString(R.string.loading, fragment.getString(R.string.utmost_care).lowercase(Locale.getDefault()))))
                        }
                    }

                    is ProjectState.Success -> {
                        // These assignments come before any binding access, so the fragment keeps
                        // the latest project data even when binding is null.
                        fragment.projectName = state.zallaTra.name
                        fragment.project = state.zallaTra
                        fragment.projectId = state.zallaTra.id
                        fragment.groupId = state.zallaTra.groupId
                        fragment.projectImages = state.images

                        val binding: ZallaTraBinding? = fragment.binding
                        val imageList = state.imageList
                        // Image carousel
                        binding?.imagePager?.let { vp2 ->
                            val adapter = ProjectAdapter()
                            // The adapter gets the images and uses the fragment as its click
                            // listener.
                            adapter.items = state.images
                            adapter.clickListener = fragment
                            vp2.adapter = adapter
                        }

                        binding?.imagePager?.let { vp2 ->
                            vp2.setPageTransformer(DepthPageTransformer())
                        }

                        // The callback is built with the same image list that feeds the adapter.
                        val pageChangeCallback = PageChangeListener(state.images, fragment)

                        binding?.imagePager?.let { vp2 ->
                            vp2.registerOnPageChangeCallback(pageChangeCallback)
                        }

                        // Title & Description
                        val zallaTra = state.zallaTra
                        // When the description is null, the whole description section layout is
                        // hidden further down.
                        val descriptionObject = zallaTra.description

                        // Title, short description and list title.
                        binding?.titleText?.let { tv ->
                            zallaTra.name?.let {
                                    // A null name hides the title view rather than leaving stale
                                    // text in it.
                                    name ->
                                tv.text = name
                            } ?: kotlin.run { tv.visibility = View.GONE }
                        }

                        binding?.shortDescriptionText?.let { tv ->
                            val preambleString = zallaTra.shortDescription?.let {
                                // Trimming turns an all-whitespace short description into an empty
                                // string, and the view then stays visible with no text.
                                it.trim()
                            }
                            preambleString?.let { text ->
                                tv.text = text
                            } ?: kotlin.run { tv.visibility = View.GONE }
                        }

                        // The header name follows the same rule as the title: it shows the name or
                        // is hidden when the name is null.
                        zallaTra.name?.let { name ->
                            binding?.header?.let { bindingSec ->
                                bindingSec.nameText.let { tv ->
                                    tv.text = name
                                }
                            }
                        } ?: kotlin.run {
                            binding?.header?.let { bindingSec ->
                                bindingSec.nameText.let { btn ->
                                    btn.visibility = View.GONE
                                }
                            }
                        }

                        // Description
                        descriptionObject?.let {
                            // A null headline is shown as an empty string, and the headline view
                            // stays visible.
                            binding?.descriptionSection?.let { bindingDesc ->
                                bindingDesc.headlineText.let { tv ->
                                    tv.text = descriptionObject.headline ?: ""
                                }
                            }

                            // The HTML body is parsed in legacy mode and flattened with toString,
                            // which drops any styling and keeps only plain text. A null text sets
                            // the view text to null.
                            binding?.descriptionSection?.let { bindingDesc ->
                                bindingDesc.bodyText.let { tv ->
                                    tv.text = descriptionObject.text?.let { text ->
                                        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
                                    }
                                }
                            }

                            // The read-more label is set on every Success, so the button shows the
                            // default label before the user taps it.
                            binding?.descriptionSection?.let { binding ->
                                binding.readMoreButton.let { btn ->
                                    btn.text = fragment.getString(R.string.used_words)
                                }
                            }
                            // The toggle reads the current maxLines on each tap. If bodyText
                            // starts below Int.MAX_VALUE, the first tap expands it and the next
                            // tap collapses it back to 3.
                            binding?.descriptionSection?.let { binding ->
                                binding.readMoreButton.let { btn ->
                                    btn.setOnClickListener {
                                        // Toggles the description between fully expanded and
                                        // three lines.
                                        if (binding.bodyText.maxLines < Int.MAX_VALUE) {
                                            binding.bodyText.maxLines = Int.MAX_VALUE
                                            btn.text = fragment.getString(2131951941)
                                        } else {
                                            binding.bodyText.maxLines = 3
                                            btn.text = fragment.getString(2131951942)
                                        }
                                    }
                                }
                            }

                            // If there is no image resource, the image view is hidden. If there is
                            // a resource but its secureUrl is null, return@let skips loading and
                            // the view stays visible.
                            descriptionObject.imageResource?.let {
                                binding?.descriptionSection?.let { bindingDesc -> bindingDesc.imageView.let { img -> img.clipToOutline = true } }
                                binding?.descriptionSection?.imageView?.let { imgView ->
                                    val source = it.secureUrl
                                    // The secure URL is passed to LinkUtils.insertPathSegment
                                    // together with two remote-config strings, and the result
                                    // becomes the URL that is loaded.
                                    val imagePlaceholder = LinkUtils.insertPathSegment(
                                        source ?: return@let,
                                        fragment.remoteConfig.getString("cld_transform_onh_project_detail_description_img"),
                                        fragment.remoteConfig.getString("cld_transform_insert_key")
                                    )
                                    // Glide is tied to the fragment, and ic_no_media is the
                                    // placeholder.
                                    AppUtils.loadImage(
                                        requestManager = Glide.with(fragment),
                                        imageUrl = imagePlaceholder,
                                        view = imgView,
                                        placeHolderImage = R.drawable.ic_no_media,

                                        )
                                }
                            } ?: (binding?.descriptionSection?.imageView?.let { img -> img.visibility = View.GONE })
                        } ?: (binding?.descriptionSection?.layout?.let { cl -> cl.visibility = View.GONE })


                        // With a name, the card title is payment_interval_card_title formatted
                        // with that name. Without a name, the numberless variant is used.
                        binding?.paymentIntervalTitle?.let { tv ->
                            tv.text = zallaTra.name?.let { projectName ->
                                fragment.getString(
                                    R.string.payment_interval_card_title,
                                    projectName
                                )
                            } ?: fragment.getString(R.string.payment_interval_card_title_numberless)
                        }

                        // This fallback is only used in the unit-count texts below, not in the
                        // title views.
                        val projectName = zallaTra.name ?: fragment.getString(R.string.project).lowercase(Locale.getDefault())

                        // The fragment's filteredMatches decides which summary is shown. With a
                        // filter, both the filtered count and the total count appear. Without one,
                        // the total count is used for both.
                        val filteredMatches = fragment.filteredMatches
                        if (filteredMatches != null) {
                            val matches: String =
                                fragment.getString(R.string.filtered_unit_matches, filteredMatches.numberOfFilteredMatches.toString())

                            val filteredText: String =
                                fragment.getString(
                                    R.string.filtered_units_info_with_filter,
                                    filteredMatches.numberOfFilteredMatches.toString(),
                                    zallaTra.elteLinPreviewDtos.size.toString(),
                                    projectName
                                )

                            // setBoldText returns null when the formatted text does not contain
                            // the matches phrase, and the view text is then set to null. For
                            // example, with 4 filtered matches out of 12 units, matches is
                            // filtered_unit_matches formatted with "4". It is bolded only if that
                            // exact string appears inside filteredText.
                            binding?.filteredUnitsText?.let { tv ->
                                tv.text = setBoldText(filteredText, matches)
                            }
                        } else {
                            // The total is the size of elteLinPreviewDtos, so with 12 previews
                            // both format arguments use "12".
                            val projectUnits: String = zallaTra.elteLinPreviewDtos.size.toString()
                            val matches: String =
                                fragment.getString(R.string.filtered_unit_matches, projectUnits)

                            val unfilteredText: String =
                                fragment.getString(R.string.filtered_units_info_no_filter, projectUnits, projectName)


                            binding?.filteredUnitsText?.let { tv ->
                                tv.text = setBoldText(unfilteredText, matches)
                            }
                        }
                        // Map view if geo location is present.
                        val streetAddress: Place? = zallaTra.places?.self
                        val geoLocation = streetAddress?.geoLocation?.asLocation
                        // The map container is shown only when the project's own place has a geo
                        // location. Otherwise it is hidden and no marker is added.
                        if (geoLocation == null) {
                            binding?.mapContainer?.let { viewHolder -> viewHolder.visibility = View.GONE }
                        } else {
                            binding?.mapContainer?.let { viewHolder -> viewHolder.visibility = View.VISIBLE }
                            // When city, postal code and street are all present, the address is
                            // built as the street, a newline, then the postal code and city
                            // separated by a space. Otherwise readableAddress is used, and it may
                            // be null.
                            val addressOneLine: String? =
                                if (streetAddress?.city != null &&
                                    streetAddress.postalCode != null &&
                                    streetAddress.streetAddress != null
                                ) {
                                    streetAddress.streetAddress + "\n" + streetAddress.postalCode + " " + streetAddress.city
                                } else {
                                    streetAddress?.readableAddress
                                }

                            // A null address hides only the address text. The map stays visible.
                            binding?.addressText?.let { tv ->
                                addressOneLine?.let { address ->
                                    tv.text = address
                                } ?: kotlin.run { tv.visibility = View.GONE }
                            }

                            val coordinates =
                                LatLng(geoLocation.latitude, geoLocation.longitude)
                            // When mMap is null, no marker is placed and the camera is not moved.
                            // Each time this runs with a map present, addMarker is called again.
                            fragment.mMap?.let { map ->
                                map.addMarker(
                                    MarkerOptions().title(streetAddress?.readableAddress ?: "")
                                        .position(coordinates).icon(fragment.markerIcon)
                                )

                                map.moveCamera(CameraUpdateFactory.newLatLng(coordinates))
                            }
                        }

                        // The state message is hidden only after all content has been filled in.
                        binding?.viewStateHandler?.let { model ->
                            model.setState(MessageHidden)
                        }

                        // The review coroutine runs in the view model's scope, so it is not tied
                        // to the fragment view. The analytics event is logged whenever onTrigger
                        // returns true, even when baseViewModel is null and no review is launched.
                        if (fragment.reviewManager.onTrigger(ReviewTrigger.HOUSING_PROJECT)) {
                            fragment.baseViewModel?.let { viewModel ->
                                viewModel.viewModelScope.launch { reviewApp(viewModel) }
                            }
                            fragment.analyticsLogger.logEvent(AnalyticsEvent.IN_APP_REVIEW_DIALOG_SHOW, mapOf("trigger" to "housing_project_open"))
                        }
                    }
                }
            }
        }
    }
}

// Bolds the first occurrence of boldPart in text; null when text does not contain it.
private fun setBoldText(text: String, boldPart: String): SpannableStringBuilder? {
    // The substring is searched twice: once as a guard and once for the start position. Only the
    // first occurrence is styled.
    if (text.indexOf(boldPart) < 0) {
        return null
    }
    val builder = SpannableStringBuilder(text)
    val start = text.indexOf(boldPart)
    // End is exclusive. For example, "3 units" inside "Showing 3 units" gives start 8 and end 15.
    val end = boldPart.length + start
    builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(RelativeSizeSpan(1.0f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}
