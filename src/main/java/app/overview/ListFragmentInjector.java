package app.overview;

import no.talvevex.obosapp.scenes.contentfeed.BenefitFragment;

/**
 * The injector of BenefitFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface ListFragmentInjector {
  void injectContentFeedBenefitFragment(BenefitFragment fragment);
}
