package app.callbacks

import androidx.fragment.app.Fragment
import app.data.ReviewManager

/** The fragment that ResultFragmentInjector injects: FragmentInjector hands it the review manager. */
abstract class CallbackFragment : Fragment() {
    lateinit var reviewManager: ReviewManager
}
