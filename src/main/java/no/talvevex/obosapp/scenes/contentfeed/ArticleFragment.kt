package no.talvevex.obosapp.scenes.contentfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsLogger
import app.deeplink.createComposeView
import app.housing.observers.CallbackDispatcher
import contentfeed.ArticleScreen
import contentfeed.ArticleViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navargs.SelectionState
import app.base.BaseToolbarFragment

@AndroidEntryPoint
class ArticleFragment : BaseToolbarFragment() {

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance, and it
     * outlives this fragment's view.
     */
    private val viewModel: ArticleViewModel by activityViewModels()
    /**
     * Read from the fragment arguments on first access. The article id handed to the screen comes
     * from here.
     */
    private val args: SelectionState by navArgs()

    @Inject
    lateinit var logger: AnalyticsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base fragment works on the shared view model
        baseViewModel = viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            ArticleScreen(
                id = args.articleId,
                navController = findNavController(),
                myViewModel = viewModel,
                logger = logger,
                onResult = { _, _ ->
                },
                callbackDispatcher = CallbackDispatcher { _, _ ->
                },
            )
        }
    }
}
