package pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import page.OnboardingPage

/**
 * Pages of the onboarding intro; the host says how many there are.
 */
abstract class ViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment = OnboardingPage.newInstance(position)
}
