package app.consent;

import no.talvevex.obosapp.scenes.onboarding.terms.TermsFragment;

/**
 * The injector of TermsFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface ConsentFragmentInjector {
  void injectTermsFragment(TermsFragment fragment);
}
