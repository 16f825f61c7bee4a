package onboarding;

import no.talvevex.obosapp.scenes.onboarding.PushDialogFragment;

/**
 * The injector of PushDialogFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface PushFragmentInjector {
  void injectPushDialogFragment(PushDialogFragment fragment);
}
