package app.bridedex;

import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexFragment;

/**
 * The injector of BrideDexFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface BrideDexFragmentInjector {
  void injectBrideDexFragment(BrideDexFragment fragment);
}
