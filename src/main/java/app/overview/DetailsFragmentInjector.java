package app.overview;

import no.talvevex.obosapp.scenes.contentfeed.ArticleFragment;

/**
 * The injector of ArticleFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface DetailsFragmentInjector {
  void injectArticleFragment(ArticleFragment fragment);
}
