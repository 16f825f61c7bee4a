/*
 * Adapts four different callbacks to one function type, chosen by caseIndex. receiver is cast to
 * the object each case works on, and the argument to that case's input type. Case 0 shows the
 * loading dialog as LocationSortDialogFragment.requestLocationUpdates does, then registers the
 * fragment's locationCallback through its fusedLocationClient. Case 1 turns any error into a
 * network error state. Case 2 parses the minimum price text. Any other index updates the agent
 * section from an ElteLinState.
 */
package app.housing.ui

import U4.K_2
import U4.L_2
import U4.N_2
import U4.O_2
import U4.W_2
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.location.LocationRequest
import app.bindings.ElteLinDetailBinding
import app.deeplink.AppUtils
import no.talvevex.obosapp.enums.ObosHttpError
import no.talvevex.obosapp.scenes.zallatra.ZallaTraState
import no.talvevex.obosapp.scenes.zallatra.ZallaTraViewModel
import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinDetailFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinState
import java.util.concurrent.atomic.AtomicInteger

class HousingCallbacks(val caseIndex: Int, val receiver: Any): (Any?) -> Any? {
	override operator fun invoke(`object`: Any?): Any? {
		when (caseIndex) {
			0 ->{
				val fragment = receiver as LocationSortDialogFragment
				val locationSettingsResponse = `object` as m5.e_2?
				if (fragment.fusedLocationClient != null) {
					val loadingDialogTitle: String = fragment.getString(2131952279)
					val loadingDialog = LoadingDialogFragment()
					val arguments = Bundle()
					arguments.putBoolean("key_loading_dialog_cancellable", false)
					arguments.putString("key_loading_dialog_title", loadingDialogTitle)
					loadingDialog.arguments = arguments
					fragment.loadingDialog = loadingDialog
					loadingDialog.show(
						fragment.parentFragmentManager,
						"key_dialog_tag_requesting_location"
					)
					val fusedLocationProviderClient = fragment.fusedLocationClient
						?: throw UninitializedPropertyAccessException("fusedLocationClient")
					val request: LocationRequest = fragment.locationRequest.value as LocationRequest
					val locationCallback = fragment.locationCallback
					var looper = Looper.myLooper()
					if (looper == null) {
						looper = Looper.myLooper()
						V4.m_2.k(looper, "invalid null looper")
					}
					val simpleName: String = m5.b_2::class.java.simpleName
					val listenerHolder = U4.h_2(looper, locationCallback, simpleName)
					val unregisterCall = i5.e_2(fusedLocationProviderClient, listenerHolder)
					val registerCall = i5.g_2(unregisterCall, request)
					// Registration of the location listener, built the way the location client does it
					val registrationBuilder = U4.l_2<Any?, Any?>()
					registrationBuilder.a = registerCall
					registrationBuilder.b = unregisterCall
					registrationBuilder.c = listenerHolder
					registrationBuilder.d = 2436
					val listenerKey = listenerHolder.c
					V4.m_2.k(listenerKey, "Key must not be null")
					val holder = registrationBuilder.c
					val methodKey = registrationBuilder.d
					val registerMethod = N_2(registrationBuilder, holder, methodKey)
					val unregisterMethod = O_2(registrationBuilder, listenerKey)
					V4.m_2.k(holder.c, "Listener has already been released.")
					// The registration is not made by a direct call. A task is built from the
					// register and unregister calls and a completion source, tagged with the
					// current value of the client's request counter, and posted to the client's
					// handler.
					val apiManager = fusedLocationProviderClient.h
					val completionSource = w5.h_2<Any?>()
					apiManager.e(completionSource, methodKey, fusedLocationProviderClient)
					val registrationTask = W_2(L_2(registerMethod, unregisterMethod), completionSource)
					val requestCounter: AtomicInteger = apiManager.i
					val message = K_2(registrationTask, requestCounter.get(), fusedLocationProviderClient)
					val handler: Handler = apiManager.m
					handler.sendMessage(handler.obtainMessage(8, message))
				}
			}
			1 ->{
				// The exception's content is not used. Each failure goes to projectState.j as
				// ZallaTraState.Error with NETWORKERROR.
				val error = `object` as Exception
				val viewModel = receiver as ZallaTraViewModel
				val httpError = ObosHttpError.NETWORKERROR
				viewModel.projectState.j(
					ZallaTraState.Error(httpError)
				)
			}
			2 ->{
				val fromPriceText: String = `object` as String
				val fragment = receiver as ZallaTraFilterFragment
				// Text without a number sets minPrice to 0 and leaves the input as typed.
				if (!AppUtils.hasNumber(fromPriceText)) {
					fragment.minPrice = 0L
				} else {
					// The text left after removing numberFromTextRegex matches must parse as a
					// Long. Otherwise toLong throws NumberFormatException, including for values
					// beyond Long.MAX_VALUE. The parsed value is written back formatted by
					// AppUtils.formatPrice.
					val minPrice: Long = fragment.numberFromTextRegex.replace(
						fromPriceText,
						""
					).toLong()
					fragment.minPrice = minPrice
					fragment.binding?.priceRange?.fromPriceInput?.setFormattedText(AppUtils.formatPrice(minPrice))
				}
			}
			else ->{
				val assignmentState = `object` as ElteLinState?
				val fragment = receiver as ElteLinDetailFragment
				// Hidden only changes the header title's visibility and leaves the agent list
				// alone. Loaded sets the agent title to the string formatted with companyName, or
				// a fixed string when companyName is null. It ends by making the header visible.
				if (assignmentState is ElteLinState.Hidden) {
					(fragment.binding as ElteLinDetailBinding?)?.headerKatalogTitle?.setVisibility(8)
				} else if (assignmentState is ElteLinState.Loaded) {
					(fragment.binding as ElteLinDetailBinding?)?.agentTitle?.setText(
						assignmentState.companyName?.let { fragment.getString(2131952204, it) }
							?: fragment.getString(2131952205)
					)
					// Uses ?., so a missing adapter skips this step as well as the list update
					// below.
					fragment.agentAdapter?.shouldShowRationale = assignmentState.searchText
					val agentAdapter = fragment.agentAdapter
					if (agentAdapter != null) {
						val agents = assignmentState.list
						agentAdapter.rawData = agents
						// An empty list also replaces rawData, and the list is redrawn for it too.
						agentAdapter.notifyDataSetChanged()
					}
					(fragment.binding as ElteLinDetailBinding?)?.headerKatalogTitle?.setVisibility(View.VISIBLE)
				} else {
					// A null state, or any other ElteLinState subtype, ends here and throws.
					throw NoWhenBranchMatchedException()
				}
			}
		}
		// Every case returns Unit, so callers get no result value.
		return Unit
	}
}
