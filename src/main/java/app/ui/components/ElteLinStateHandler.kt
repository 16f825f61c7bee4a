/*
 * Acts as a function object whose behaviour is fixed by the kind given at construction: kind 0
 * returns the stored payload unchanged, while every other kind casts the argument to an
 * ElteLinState and renders it into the views of the fragment held as payload. Loading and error
 * states go through the binding's view state handler, and the error message carries a retry that
 * calls reload on the fragment. A success fills the detail views, restyles them for collaborative
 * projects and then hides the state overlay.
 */
package app.ui.components

import androidx.core.content.ContextCompat
import app.deeplink.AppUtils
import app.resources.R
import no.talvevex.obosapp.enums.ObosHttpError
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinDetailFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinState
import no.talvevex.obosapp.views.viewstate.LoadingState
import no.talvevex.obosapp.views.viewstate.MessageAction
import no.talvevex.obosapp.views.viewstate.MessageHidden
import java.util.Locale

/**
 * Shared callback: kind 0 hands back the captured YouTube player view, any other kind
 * renders a sales assignment state on the captured fragment.
 */
class ElteLinStateHandler(private val kind: Int, private val payload: Any?) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Factory for the player's view: the view already exists, the context is not needed
                return payload
            }
            else -> {
                // arg must be a ElteLinState and payload the fragment, or these casts
                // throw.
                val elteLinState = arg as ElteLinState
                val elteLinDetailFragment = payload as ElteLinDetailFragment
                // The binding is nullable and every access below uses safe calls, so when it is
                // null each matching update is skipped without error.
                val elteLinDetailBinding = elteLinDetailFragment.binding
                when (elteLinState) {
                    is ElteLinState.ElteLinLoading -> {
                        elteLinDetailBinding?.viewStateHandler?.let { viewStateHandler ->
                            val string = elteLinDetailFragment.getString(R.string.sales_assignment_description_1_me)
                            // The description is lowercased with the device's default locale and
                            // then passed as the format argument of the strategy description
                            // string to build the loading text.
                            val lowerCase = string.lowercase(Locale.getDefault())
                            viewStateHandler.setState(LoadingState(elteLinDetailFragment.getString(R.string.sales_assignment_strategy_description, lowerCase)))
                        }
                    }
                    is ElteLinState.ElteLinError -> {
                        // Used as an expression, this when must be exhaustive over ObosHttpError,
                        // so any new error value needs its own message branch here before this
                        // compiles.
                        val string2 = when (elteLinState.error) {
                            ObosHttpError.NETWORKERROR -> elteLinDetailFragment.getString(R.string.error_network)
                            ObosHttpError.INTERNALERROR -> elteLinDetailFragment.getString(R.string.error_500)
                        }
                        // The retry action calls back into the fragment's reload.
                        elteLinDetailBinding?.viewStateHandler?.setState(
                            MessageAction(string2, "") { elteLinDetailFragment.reload() }
                        )
                    }
                    is ElteLinState.ElteLinSuccess -> {
                        val dto = elteLinState.elteLinDto
                        val unitNumber = dto.unitNumber
                        // A missing unit number hides the unit number view instead of showing
                        // blank text, while the title below falls back to an empty string.
                        if (unitNumber != null) {
                            elteLinDetailBinding?.address?.unitNumberText?.text = unitNumber
                        } else {
                            elteLinDetailBinding?.address?.unitNumberText?.let { AppUtils.hide(it) }
                        }
                        elteLinDetailBinding?.salesStageText?.text = dto.salesStageName
                        elteLinDetailBinding?.unitNumberTitle?.text = dto.unitNumber ?: ""
                        val collaborativeProject = dto.collaborativeProject
                        // The theme match is exact and case-sensitive; no branch resets these
                        // colors, so any other theme keeps whatever styling the views already
                        // have.
                        if (collaborativeProject != null && collaborativeProject.theme == "collaborativeproject") {
                            val backgroundColor = ContextCompat.getColor(elteLinDetailFragment.requireContext(), R.color.colorCollabBackground)
                            val textColor = ContextCompat.getColor(elteLinDetailFragment.requireContext(), R.color.white)
                            elteLinDetailBinding?.unitNumberTitle?.setTextColor(textColor)
                            elteLinDetailBinding?.salesStageText?.setTextColor(textColor)
                            elteLinDetailBinding?.headlineText?.setTextColor(textColor)
                            elteLinDetailBinding?.sectionTitle?.setTextColor(textColor)
                            elteLinDetailBinding?.sectionText?.setTextColor(textColor)
                            elteLinDetailBinding?.infoTitle?.setTextColor(textColor)
                            elteLinDetailBinding?.infoText?.setTextColor(textColor)
                            elteLinDetailBinding?.footerTitle?.setTextColor(textColor)
                            elteLinDetailBinding?.detailsContainer?.background =
                                ContextCompat.getDrawable(elteLinDetailFragment.requireContext(), R.drawable.bg_collaborative_item_detail)
                            elteLinDetailBinding?.detailsContainer?.let { AppUtils.setTextColorRecursive(it, backgroundColor) }
                            elteLinDetailBinding?.headerBackground?.setBackgroundColor(backgroundColor)
                            elteLinDetailBinding?.footerText?.setTextColor(textColor)
                            elteLinDetailBinding?.actionButton?.mode = ButtonTone.BRAND
                        }
                        // The overlay is hidden only after the views have been filled, so the user
                        // never sees them half populated.
                        elteLinDetailBinding?.viewStateHandler?.setState(MessageHidden)
                    }
                }
                // Unit is returned so this branch still satisfies the (Any?) -> Any? signature,
                // unlike kind 0 which returns the payload itself.
                return Unit
            }
        }
    }
}
