package app.callbacks2;

import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmContactInfoFragment;

/**
 * The injector of PreemptionConfirmContactInfoFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface ContactFragmentInjector {
  void injectPreemptionConfirmContactInfoFragment(PreemptionConfirmContactInfoFragment fragment);
}
