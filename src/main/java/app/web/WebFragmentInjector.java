package app.web;

import no.talvevex.obosapp.views.WebFragment;

/**
 * The injector of WebFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface WebFragmentInjector {
  void injectWebFragment(WebFragment fragment);
}
