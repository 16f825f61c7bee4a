/*
 * Bottom sheet listing sort options. A pick is passed to listener and the sheet closes, except for
 * distance sorting, which first needs the coarse location permission and a current location. The
 * path runs from the adapter to onSelected, then to a permission check or request (code 700), then
 * to fetchCurrentLocation. That tries the last known location, or else a settings check followed
 * by requestLocationUpdates with locationCallback. Both success paths call
 * listener.onLocationChanged before listener.onSelected, so the receiver already has the location
 * when the distance order arrives. Failures close the sheet and report an analytics event.
 */
package app.housing.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import databinding.SortDialogBinding
import zallatra.list.SelectableItem
import zallatra.list.SelectionHandler
import zallatra.list.SortOptionAdapter
import app.deeplink.AppUtils
import app.talvavio.SortingOrder
import app.analytics.AnalyticsEvent

open class LocationSortDialogFragment: BaseBottomSheetFragment(), SelectionHandler {

	/**
	 * Sort options from the dialog_items argument; onViewCreated hands them to the adapter.
	 */
	lateinit var items: ArrayList<SelectableItem>
	/**
	 * Choice put back into the adapter when the location permission is refused. onViewCreated
	 * resets it to selectedItem.
	 */
	lateinit var previousSelectedItem: SelectableItem
	/**
	 * Most recent choice. onSelected sets it before any permission or location work, so later
	 * location callbacks forward this item.
	 */
	lateinit var selectedItem: SelectableItem
	var binding: SortDialogBinding? = null
	/**
	 * Assigned only in fetchCurrentLocation. requestLocationUpdates does nothing while it is null,
	 * and onDestroyView uses it to remove updates.
	 */
	var fusedLocationClient: FusedLocationProviderClient? = null
	lateinit var locationCallback: LocationCallback
	/**
	 * Loading dialog most recently shown for a location request. The location callback, the
	 * last-location success path and onDestroyView dismiss it.
	 */
	var loadingDialog: LoadingDialogFragment? = null

	/**
	 * Lazy, so it is built on first use. 10_000L is the update interval in milliseconds, and the
	 * same request serves both the settings check and the updates.
	 */
	val locationRequest = lazy { LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 10_000L).build() }
	internal var adapter: SortOptionAdapter? = null
	var listener: SelectionHandler? = null
	/**
	 * Receives analytics events and the closed-by-refusal notice. Each call is skipped while it is
	 * null.
	 */
	var analyticsListener: ScreenEventListener? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(
			STYLE_NORMAL,
			2132017445
		)
		// Both arguments are required. requireNotNull throws IllegalArgumentException with the
		// given message when either is missing or arguments is null.
		val previousItems: ArrayList<SelectableItem>? =
			arguments?.getParcelableArrayList("dialog_items")
		val selected: SelectableItem? =
			arguments?.getParcelable("selectedItem")

		requireNotNull(previousItems) {
			"Missing argument: sorting items"
		}
		items = previousItems
		requireNotNull(selected) {
			"Missing argument: current selected sorting item"
		}
		previousSelectedItem = selected
		selectedItem = selected
		// Registered for location updates. Each result closes the loading dialog and the sheet, so
		// the sheet does not wait for further fixes. An empty result is treated as location not
		// found, and listener is not told anything.
		locationCallback = object: LocationCallback() {
			override fun onLocationResult(locationResult: LocationResult) {
				loadingDialog?.dismissAllowingStateLoss()
				// The newest fix is the last entry of the result's list.
				val lastLocation: Location? =
					locationResult.locations.lastOrNull()
				if (lastLocation != null) {
					listener?.onLocationChanged(lastLocation)
					listener?.onSelected(selectedItem)
					dismiss()
				} else {
					dismiss()
					analyticsListener?.trackEvent(
						eventName = AnalyticsEvent.HOUSING_LOCATION_NOT_FOUND, params = null
					)
				}
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
							  savedInstanceState: Bundle?): View {
		// The layout's root must be a LinearLayout holding the recycler view; otherwise the lookup
		// or the cast throws.
		val view = inflater.inflate(2131493064, container, false)
		val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131297100)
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
		// Removes updates before the view goes away, so no further results reach the callback for
		// a closed sheet. It also closes a loading dialog that is still showing.
		fusedLocationClient?.removeLocationUpdates(locationCallback)
		loadingDialog?.dismissAllowingStateLoss()
		binding = null
		super.onDestroyView()
	}

	fun fetchCurrentLocation() {
		// The context is captured once and reused by the settings client inside the asynchronous
		// listeners.
		val context: Context = requireContext()
		val client = LocationServices.getFusedLocationProviderClient(context)
		fusedLocationClient = client
		// A failed read or settings check closes the sheet as when no location is found. A known
		// location is reported at once; without one, the device's location settings are checked
		// before location updates are requested.
		client.lastLocation.addOnSuccessListener { location: Location? ->
			if (location != null) {
				listener?.onLocationChanged(location)
				listener?.onSelected(selectedItem)
				loadingDialog?.dismissAllowingStateLoss()
				dismiss()
			} else {
				val settingsRequest = LocationSettingsRequest.Builder().addLocationRequest(locationRequest.value).build()
				LocationServices.getSettingsClient(context).checkLocationSettings(settingsRequest)
					.addOnSuccessListener { requestLocationUpdates() }
					.addOnFailureListener {
						dismiss()
						analyticsListener?.trackEvent(
							eventName = AnalyticsEvent.HOUSING_LOCATION_NOT_FOUND, params = null
						)
					}
			}
		}.addOnFailureListener {
			dismiss()
			analyticsListener?.trackEvent(
				eventName = AnalyticsEvent.HOUSING_LOCATION_NOT_FOUND, params = null
			)
		}
	}

	/**
	 * Shows a loading dialog while waiting for a location fix, then registers locationCallback for
	 * updates on this thread's looper.
	 */
	@SuppressLint("MissingPermission")
	fun requestLocationUpdates() {
		// Returns without showing anything if fetchCurrentLocation has not run yet.
		val client = fusedLocationClient ?: return
		val loadingDialogTitle: String = getString(2131952279)
		val loadingDialog = LoadingDialogFragment()
		val arguments = Bundle()
		// These keys must match the ones LoadingDialogFragment reads in onCreate. The false value
		// keeps a touch outside from closing that dialog.
		arguments.putBoolean("key_loading_dialog_cancellable", false)
		arguments.putString("key_loading_dialog_title", loadingDialogTitle)
		loadingDialog.arguments = arguments
		// Kept here so the location callback and onDestroyView can dismiss it.
		this.loadingDialog = loadingDialog
		loadingDialog.show(parentFragmentManager, "key_dialog_tag_requesting_location")
		client.requestLocationUpdates(locationRequest.value, locationCallback, Looper.myLooper() ?: Looper.getMainLooper())
	}

	override fun onSelected(selectionItem: SelectableItem) {
		selectedItem = selectionItem
		// Only distance sorting needs a location. Every other order is passed on at once and
		// closes the sheet.
		when (selectionItem.sortingOrder) {
			SortingOrder.DISTANCE -> {
				// ask for permission to access the location
				if (isAdded && activity != null) {
					if (ContextCompat.checkSelfPermission(
							requireContext(),
							Manifest.permission.ACCESS_COARSE_LOCATION
						) == PackageManager.PERMISSION_GRANTED
					) {
						fetchCurrentLocation()
					} else {
						// When the system advises explaining the request, a confirm dialog runs
						// first. Accepting requests the permission. Declining calls
						// onRequestPermissionsResult with an empty result array, which takes the
						// refusal path.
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
								onPositiveAction = { requestPermissions(LOCATION_PERMISSIONS, 700) },
								onNegativeButton = declineLabel,
								onNegativeAction = { onRequestPermissionsResult(700, LOCATION_PERMISSIONS, IntArray(0)) },
								onDismissAction = null
							)
						} else {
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
				dismiss()
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val sortAdapter = SortOptionAdapter()
		sortAdapter.listener = this
		// Snapshots the current choice as the one to restore if the permission is later refused.
		previousSelectedItem = selectedItem
		sortAdapter.selectedItem = selectedItem
		adapter = sortAdapter
		binding?.recyclerView?.apply {
			layoutManager = LinearLayoutManager(requireContext())
			adapter = this@LocationSortDialogFragment.adapter
		}
		// options are set after the adapter is attached, so notifyDataSetChanged is needed to draw
		// them.
		adapter?.apply {
			this.options = this@LocationSortDialogFragment.items
			notifyDataSetChanged()
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
											grantResults: IntArray) {
		// 0 equals PackageManager.PERMISSION_GRANTED. An empty array, from a cancelled request or
		// the rationale dialog's decline, counts as refused.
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
				dismiss()
			}
		} else {
			// On refusal it reports the answer, tells analyticsListener that sorting closed, puts
			// the earlier choice back in the adapter and closes the sheet. listener is not told of
			// any selection.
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
			dismiss()
		}
	}

	companion object {
		/**
		 * Only coarse location is requested, matching the checkSelfPermission test in onSelected.
		 */
		val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
	}
}
