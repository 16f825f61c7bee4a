/*
 * Shows one onboarding page picked by position. newInstance stores the position in the arguments,
 * and onViewCreated reads it back to choose a title and a text from two parallel arrays. The
 * arrays hold four entries each, so a position outside 0 to 3 throws when the view is created.
 * Because the position lives in the arguments, the page can rebuild itself after the fragment is
 * recreated.
 */
package page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import no.talvevex.obosapp.R

/**
 * One page of the onboarding intro: a title and a short text.
 */
class OnboardingPage : Fragment() {

    /** The screen that hosts the pages and starts onboarding from them. */
    interface OnboardingListener {
        fun navigateToSecretOnboarding()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.onboarding_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the page was made without newInstance.
        val position = requireArguments().getInt(ARG_POSITION)
        view.findViewById<TextView>(R.id.onboarding_page_title).setText(TITLES[position])
        view.findViewById<TextView>(R.id.onboarding_page_text).setText(TEXTS[position])
    }

    companion object {
        private const val ARG_POSITION = "position"

        /**
         * Indexed together with TEXTS, so entry n of each array belongs to page n.
         */
        private val TITLES = intArrayOf(
            R.string.onboarding_page_title_1, R.string.onboarding_page_title_2,
            R.string.onboarding_page_title_3, R.string.onboarding_page_title_4,
        )
        private val TEXTS = intArrayOf(
            R.string.onboarding_page_text_1, R.string.onboarding_page_text_2,
            R.string.onboarding_page_text_3, R.string.onboarding_page_text_4,
        )

        fun newInstance(position: Int) = OnboardingPage().apply {
            arguments = Bundle().apply { putInt(ARG_POSITION, position) }
        }
    }
}
