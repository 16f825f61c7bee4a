package app.callbacks2;

import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmBeforeReportFragment;

/**
 * The injector of PreemptionConfirmBeforeReportFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface MessagesFragmentInjector {
  void injectPreemptionConfirmBeforeReportFragment(PreemptionConfirmBeforeReportFragment fragment);
}
