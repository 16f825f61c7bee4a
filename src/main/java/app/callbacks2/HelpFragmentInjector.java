package app.callbacks2;

import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionCameraFragment;

/**
 * The injector of PreemptionCameraFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface HelpFragmentInjector {
  void injectPreemptionCameraFragment(PreemptionCameraFragment fragment);
}
