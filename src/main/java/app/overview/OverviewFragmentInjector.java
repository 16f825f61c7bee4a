package app.overview;

import no.talvevex.obosapp.scenes.contentfeed.ContentFeedFragment;

/**
 * The injector of ContentFeedFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface OverviewFragmentInjector {
  void injectContentFeedFragment(ContentFeedFragment fragment);
}
