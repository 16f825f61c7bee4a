/*
 * Shows one content article by hosting a Compose ArticleScreen in this fragment. The article id
 * comes from the navigation arguments. The article view model is scoped to the activity, so its
 * state is shared with other fragments of that activity.
 */
package no.talvevex.obosapp.scenes.benefits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsLogger
import app.deeplink.createComposeView
import app.injection.ArticleFragmentBase
import contentfeed.ArticleScreen
import contentfeed.ArticleViewModel
import navargs.SelectionState

class ArticleFragment : ArticleFragmentBase() {

    private val articleViewModel: ArticleViewModel by activityViewModels()
    private val args: SelectionState by navArgs()

    lateinit var logger: AnalyticsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, which runs before onCreateView, so the base class already holds the
        // shared view model when the screen is composed.
        baseViewModel = articleViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            ArticleScreen(
                id = args.articleId,
                navController = findNavController(),
                viewModel = articleViewModel,
                logger = logger,
                onNavigateToArticle = { },
                onNavigateToBenefit = { }
            )
        }
    }
}
