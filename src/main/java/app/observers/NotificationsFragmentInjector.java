package app.observers;

import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsListFragment;

/**
 * The injector of RegisteredPreemptionsListFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface NotificationsFragmentInjector {
  void injectRegisteredPreemptionsItem(RegisteredPreemptionsListFragment fragment);
}
