package app.documents;

import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionSelectFundingEvidenceFragment;

/**
 * The injector of PreemptionSelectFundingEvidenceFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface DocumentsFragmentInjector {
  void injectPreemptionSelectFundingEvidenceFragment(PreemptionSelectFundingEvidenceFragment fragment);
}
