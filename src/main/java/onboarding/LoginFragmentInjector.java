package onboarding;

import no.talvevex.obosapp.scenes.onboarding.openid.ObosIdLoginFragment;

/**
 * The injector of ObosIdLoginFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface LoginFragmentInjector {
  void injectObosIdLoginFragment(ObosIdLoginFragment fragment);
}
