package app.callbacks;

import no.talvevex.obosapp.scenes.zallatra.eltelin.confirmation.ElteLinConfirmationFragment;

/**
 * The injector of ElteLinConfirmationFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface ConfirmationFragmentInjector {
  void injectElteLinConfirmationFragment(ElteLinConfirmationFragment fragment);
}
