package no.talvevex.obosapp.scenes.preemption.registeredpreemptions

import androidx.fragment.app.j_2
import androidx.fragment.app.m_2
import no.talvevex.obosapp.R

class RegisteredPreemptionsPagerAdapter(private val state: PreemptionsResult.Success, private val fragment: RegisteredPreemptionsFragment, fm: j_2) : m_2(fm) {

    /**
     * Position 0 is the active tab; every other position gets the inactive title.
     */
    override fun getPageTitle(position: Int) = if (position == 0) {
        fragment.P(R.string.preemption_tab_active)
    } else {
        fragment.P(R.string.preemption_tab_inactive)
    }
}
