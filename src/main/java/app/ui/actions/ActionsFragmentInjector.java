package app.ui.actions;

import no.talvevex.obosapp.scenes.onboarding.error.OnboardingErrorFragment;

/**
 * The injector of OnboardingErrorFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface ActionsFragmentInjector {
  void injectOnboardingErrorFragment(OnboardingErrorFragment fragment);
}
