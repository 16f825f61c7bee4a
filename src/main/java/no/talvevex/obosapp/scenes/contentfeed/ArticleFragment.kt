/*
 * Hosts the article screen composable for the article id in the navigation arguments. It hands
 * that screen the nav controller, the analytics logger and the activity-scoped ArticleViewModel,
 * and it gives the same view model to DetailsFragmentBase in onCreate. Links inside the article go
 * through the nav controller to the article or benefit destination.
 */
package no.talvevex.obosapp.scenes.contentfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsLogger
import androidx.core.os.bundleOf
import app.deeplink.createComposeView
import app.deeplink.navigateIfDestinationExists
import contentfeed.ArticleScreen
import contentfeed.ArticleViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import no.talvevex.obosapp.R
import navargs.SelectionState
import app.overview.DetailsFragmentBase

@AndroidEntryPoint
class ArticleFragment : DetailsFragmentBase() {

    /**
     * activityViewModels scopes this to the host activity, so every fragment in that activity that
     * asks for ArticleViewModel gets this same instance.
     */
    private val articleViewModel: ArticleViewModel by activityViewModels()
    /**
     * Read lazily from the fragment's arguments bundle on first access, not when the fragment is
     * constructed.
     */
    private val args: SelectionState by navArgs()

    @Inject
    lateinit var logger: AnalyticsLogger

    /**
     * The assignment sits in onCreate because the fragment lifecycle runs onCreate before
     * onCreateView and onViewCreated, so baseViewModel is set before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base fragment works on the shared view model
        baseViewModel = articleViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            ArticleScreen(
                id = args.articleId,
                navController = findNavController(),
                viewModel = articleViewModel,
                logger = logger,
                // Items of an article's content list open the article or benefit with that id.
                onNavigateToArticle = { id ->
                    findNavController().navigateIfDestinationExists(R.id.toArticle, bundleOf("id" to id))
                },
                onNavigateToBenefit = { id ->
                    findNavController().navigateIfDestinationExists(R.id.benefitFragment, bundleOf("id" to id))
                },
            )
        }
    }
}
