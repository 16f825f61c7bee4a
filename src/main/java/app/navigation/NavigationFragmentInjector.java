package app.navigation;

import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionReportSentFragment;

/**
 * The injector of PreemptionReportSentFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface NavigationFragmentInjector {
  void injectPreemptionReportSentFragment(PreemptionReportSentFragment fragment);
}
