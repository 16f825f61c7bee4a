/*
 * Two-tab pager over a successful result, with position 0 the active tab and position 1 the
 * inactive tab. Each getItem creates a new list fragment whose arguments carry the tab flag and
 * that tab's preemptions as a parcelable list. The hosting fragment becomes the page's listener.
 */
package no.talvevex.obosapp.scenes.preemption.registeredpreemptions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import no.talvevex.obosapp.R

class RegisteredPreemptionsPagerAdapter(private val state: PreemptionsResult.Success, private val fragment: RegisteredPreemptionsFragment, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    /**
     * Every position other than 0 gets the inactive title.
     */
    override fun getPageTitle(position: Int) = if (position == 0) {
        fragment.getString(R.string.preemption_tab_active)
    } else {
        fragment.getString(R.string.preemption_tab_inactive)
    }

    override fun getCount(): Int = 2

    /**
     * One list page per tab, kept in the fragment's cache under its position so later states reach
     * it.
     */
    override fun getItem(position: Int): Fragment {
        val active = position == 0
        val preemptions = if (active) state.activePreemptions else state.inactivePreemptions
        return RegisteredPreemptionsListFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_active", active)
                putParcelableArrayList("items", ArrayList(preemptions))
            }
            listener = fragment
            // Overwrites any earlier page stored under the same position.
            fragment.viewCache[position] = this
        }
    }
}
