package no.talvevex.obosapp.scenes.contentfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsLogger
import app.benefits.BenefitsViewModel
import app.data.PreferenceStore
import app.deeplink.createComposeView
import contentfeed.ContentFeedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.main.MainActivityViewModel
import navargs.HousingProjectViewModel
import app.base.BaseToolbarFragment

@AndroidEntryPoint
class ContentFeedFragment : BaseToolbarFragment() {
    private val viewModel by activityViewModels<ContentFeedViewModel>()

    @Inject
    lateinit var securePrefsWrapper: PreferenceStore

    @Inject
    lateinit var logger: AnalyticsLogger

    private val args: HousingProjectViewModel by navArgs()
    /**
     * Activity-scoped, so a fetch here fills the same BenefitsViewModel instance that other
     * fragments of this activity read.
     */
    private val benefitViewModel: BenefitsViewModel by activityViewModels()
    private val feedViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base fragment works on the shared view model
        baseViewModel = viewModel
    }

    override fun onStop() {
        super.onStop()
        // onStop also runs when the app goes to the background, so the stored entry is cleared
        // then too, not only on navigating away.
        securePrefsWrapper.remove("original_deeplink")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            contentfeed.ContentFeedFragment(
                findNavController(),
                viewModel,
                benefitViewModel,
                feedViewModel,
                args.projectId,
                logger
            )
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both feeds are requested on every view creation, so returning to this screen fetches
        // them again.
        viewModel.fetchContentFeed(false)
        benefitViewModel.fetchBenefits(false)
    }
}
