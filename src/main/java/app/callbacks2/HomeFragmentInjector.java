package app.callbacks2;

import no.talvevex.obosapp.scenes.onboarding.OnboardingFragment;

/**
 * The injector of OnboardingFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface HomeFragmentInjector {
  void injectOnboardingFragment(OnboardingFragment fragment);
}
