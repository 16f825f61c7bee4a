package app.observers;

import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsItemFragment;

/**
 * The injector of RegisteredPreemptionsItemFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface NotificationsFragmentInjector {
  void injectRegisteredPreemptionsItem(RegisteredPreemptionsItemFragment fragment);
}
