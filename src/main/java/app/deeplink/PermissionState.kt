/*
 * Defines the contract for a permission screen: grant status, rationale, the request itself,
 * opening settings and a loading flag.
 */
package app.deeplink

interface PermissionState {
  fun isGranted(): Boolean

  fun shouldShowRationale(): Boolean

  fun isHeaderInfoHidden(): Boolean

  fun requestPermission()

  fun openSettings()

  fun setLoading(b: Boolean)
}
