/*
 * Navigates one step up from the housing project filter fragment when its view is clicked, leaving
 * the filter state untouched.
 */
package app.filter.listeners

import android.view.View

import app.navigation.navController

import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment

class NavigateUpClickListener(private val fragment: ZallaTraFilterFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        navController(fragment).navigateUp()
    }
}
