package app.observers;

import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsFragment;

/**
 * The injector of RegisteredPreemptionsFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface StatusFragmentInjector {
  void injectRegisteredPreemptionsFragment(RegisteredPreemptionsFragment fragment);
}
