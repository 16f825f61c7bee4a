/*
 * Reads the detail fragment's navigation arguments out of a Bundle. Both route and id must be
 * present as keys, though either value may be null.
 */
package app.eltelin

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ElteLinDetailFragmentArgs(public val route: String?,
    public val id: String?) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ElteLinDetailFragmentArgs {
      bundle.setClassLoader(ElteLinDetailFragmentArgs::class.java.classLoader)
      val __route : String?
      if (bundle.containsKey("route")) {
        __route = bundle.getString("route")
      } else {
        throw IllegalArgumentException("Required argument \"route\" is missing and does not have an android:defaultValue")
      }
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return ElteLinDetailFragmentArgs(__route, __id)
    }
  }
}
