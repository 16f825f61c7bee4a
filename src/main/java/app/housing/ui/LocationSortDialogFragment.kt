package app.housing.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationResult
import databinding.SortDialogBinding
import dialogs.FragmentCallbacks
import dialogs.FragmentDismissCallbacks
import factories.LazyFactories
import zallatra.list.SelectableItem
import zallatra.list.SelectionHandler
import zallatra.list.SortOptionAdapter
import location.LocationTaskCallbacks
import tasks.FunctionSuccessListener
import app.deeplink.AppUtils
import app.talvavio.SortingOrder
import app.analytics.AnalyticsEvent
import adapters.ZallaTraListener
import w5.A_2

/**
 * Bottom sheet of sort options. Choosing the location-based order asks for coarse location and
 * waits for a fix before reporting the choice.
 */
class LocationSortDialogFragment: BaseBottomSheetFragment(), SelectionHandler {

	lateinit var items: ArrayList<SelectableItem>
	lateinit var previousSelectedItem: SelectableItem
	lateinit var selectedItem: SelectableItem
	var binding: SortDialogBinding? = null
	var fusedLocationClient: i5.f_2? = null
	lateinit var locationCallback: m5.b_2
	var loadingDialog: LoadingDialogFragment? = null

	/**
	 * Lazy, so the request is built once, on first registration.
	 */
	val locationRequest = lazy(LazyFactories(1))
	var adapter: SortOptionAdapter? = null
	var listener: SelectionHandler? = null
	var analyticsListener: ScreenEventListener? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(
			STYLE_NORMAL,
			2132017445
		)
		val previousItems: ArrayList<SelectableItem>? =
			arguments?.getParcelableArrayList("dialog_items")
		val selected: SelectableItem? =
			arguments?.getParcelable("selectedItem")

		// Both arguments are required; a missing one fails at creation with
		// IllegalArgumentException.
		requireNotNull(previousItems) {
			"Missing argument: sorting items"
		}
		items = previousItems
		requireNotNull(selected) {
			"Missing argument: current selected sorting item"
		}
		previousSelectedItem = selected
		selectedItem = selected
		// The loading dialog is dismissed first in both outcomes. With no location the sheet
		// closes without notifying the listener, and only an analytics event is logged.
		locationCallback = object: m5.b_2() {
			override fun a(locationResult: LocationResult) {
				loadingDialog?.I0(false, false)
				val lastLocation: Location? =
					locationResult.locations.lastOrNull()
				if (lastLocation != null) {
					listener?.onLocationChanged(lastLocation)
					// The location is delivered before the selection so the listener can sort by
					// it.
					listener?.onSelected(selectedItem)
					H0()
				} else {
					H0()
					analyticsListener?.trackEvent(
						eventName = AnalyticsEvent.HOUSING_LOCATION_NOT_FOUND, params = null
					)
				}
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
							  savedInstanceState: Bundle?): View {
		val view = inflater.inflate(2131493064, container, false)
		// Fails fast with the resource name when the layout lacks the list.
		val recyclerView = A6.e_2.o(view, 2131297100) as RecyclerView?
		if (recyclerView == null) {
			val resourceName = view.resources.getResourceName(2131297100)
			throw NullPointerException("Missing required view with ID: $resourceName")
		}
		val layout = view as LinearLayout
		binding = SortDialogBinding(layout, recyclerView)
		return layout
	}

	override fun onLocationChanged(location: Location) {
		// nothing
	}

	override fun onDestroyView() {
		// A client exists only if a location fetch was started, so updates are removed only then.
		val client: com.google.android.gms.common.api.b_2? = fusedLocationClient
		if (client != null) {
			val callback = locationCallback
			val simpleName = m5.b_2::class.java.simpleName
			V4.m_2.g(simpleName, "Listener type must not be empty")
			client.b(U4.h_2.a_2(callback, simpleName), 2418).f(
				i5.i_2.w,
				A6.e_2.y
			)
		}
		// Also dismisses a loading dialog still showing, so it does not outlive the sheet.
		loadingDialog?.I0(false, false)
		binding = null
		super.onDestroyView()
	}

	fun fetchCurrentLocation() {
		// Each call creates and stores a new client; onDestroyView removes updates through the
		// latest one.
		val context: Context = requireContext()
		m5.c_2.a
		val options = com.google.android.gms.common.api.a_2.c_2.a
		val settings = com.google.android.gms.common.api.b_2.a_2.b
		val api = i5.f_2.i
		val client = i5.f_2(context, api, options, settings)
		fusedLocationClient = client
		// Read call for the last known location
		val callBuilder = U4.o_2.a_2<Any?, Any?>()
		callBuilder.b = true
		callBuilder.a = E8.l_2.B
		callBuilder.d = 2414
		// Only success is listened for; the result is handled in LocationTaskCallbacks case 1.
		val task: A_2 = client.c(0, callBuilder.a())
		val onLocationTask = LocationTaskCallbacks(1, this)
		task.r(FunctionSuccessListener(onLocationTask))
	}



	override fun onSelected(selectionItem: SelectableItem) {
		// Stored before the permission flow so the location callback reports this item.
		selectedItem = selectionItem
		when (selectionItem.sortingOrder) {
			// Only this sorting order needs location. Every other choice is passed on at once and
			// the sheet closes.
			SortingOrder.entries[3] -> {
				// ask for permission to access the location
				if (isAdded && activity != null) {
					if (ContextCompat.checkSelfPermission(
							requireContext(),
							Manifest.permission.ACCESS_COARSE_LOCATION
						) == PackageManager.PERMISSION_GRANTED
					) {
						fetchCurrentLocation()
					} else {
						val shouldShowRationale: Boolean =
							shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
						if (shouldShowRationale) {
							val title: String = getString(2131952281)
							val message: String =
								getString(2131952282)
							val acceptLabel: String =
								getString(2131951933)
							val declineLabel: String = getString(2131951929)
							AppUtils.showConfirmDialogForFragment(
								dialogFragment = this,
								dialogTitle = title,
								dialogMessage = message,
								onPositiveButton = acceptLabel,
								onPositiveAction = ZallaTraListener(2, this),
								onNegativeButton = declineLabel,
								onNegativeAction = FragmentCallbacks(3, this),
								onDismissAction = FragmentDismissCallbacks(5, this)
							)
						} else {
							// Request code 700 is what onRequestPermissionsResult accepts as this
							// request.
							requestPermissions(
								LOCATION_PERMISSIONS,
								700
							)
						}
					}
				}
			}
			else -> {
				listener?.onSelected(selectionItem)
				H0()
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val sortAdapter = SortOptionAdapter()
		sortAdapter.listener = this
		// Captured so a denied permission can restore the highlight to the item shown on opening.
		previousSelectedItem = selectedItem
		sortAdapter.selectedItem = selectedItem
		adapter = sortAdapter
		binding?.recyclerView?.apply {
			layoutManager = LinearLayoutManager(requireContext())
			adapter = this@LocationSortDialogFragment.adapter
		}
		adapter?.apply {
			this.items = this@LocationSortDialogFragment.items
			notifyDataSetChanged()
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
											grantResults: IntArray) {
		// A grant counts only with a non-empty result whose first entry is PERMISSION_GRANTED (0).
		// A grant under any other request code is logged as a rejection and closes the sheet.
		if (!grantResults.isEmpty() && grantResults.get(0) == 0) {
			if (requestCode == 700) {
				analyticsListener?.trackEvent(
					eventName = AnalyticsEvent.PERMISSION_LOCATION_ANSWER,
					params = hashMapOf(
						Pair("permission_answer", "accept")
					)
				)
				fetchCurrentLocation()
			} else {
				analyticsListener?.trackEvent(
					eventName = AnalyticsEvent.PERMISSION_LOCATION_ANSWER,
					params = hashMapOf(
						Pair("permission_answer", "reject")
					)
				)
				analyticsListener?.onSortingClosed()
				if (adapter != null) {
					adapter?.selectedItem = previousSelectedItem
					adapter?.apply { notifyDataSetChanged() }
				}
				H0()
			}
		} else {
			// Empty results, as from an interrupted request, are also treated as a rejection.
			val b: HashMap<String, Any> = hashMapOf(
				Pair("permission_answer", "reject")
			)

			analyticsListener?.trackEvent(
				eventName = AnalyticsEvent.PERMISSION_LOCATION_ANSWER,
				params = b
			)
			analyticsListener?.onSortingClosed()
			if (adapter != null) {
				adapter?.selectedItem = previousSelectedItem
				adapter?.apply { notifyDataSetChanged() }
			}
			H0()
		}
	}

	companion object {
		val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
	}
}
