package app.callbacks2;

import no.talvevex.obosapp.scenes.preemption.PreemptionFragment;

/**
 * The injector of PreemptionFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface DashboardFragmentInjector {
  void injectPreemptionFragment(PreemptionFragment fragment);
}
