package app.callbacks2;

import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmPersonFragment;

/**
 * The injector of PreemptionConfirmPersonFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface MessageDetailsFragmentInjector {
  void injectPreemptionConfirmPersonFragment(PreemptionConfirmPersonFragment fragment);
}
