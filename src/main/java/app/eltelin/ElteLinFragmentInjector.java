package app.eltelin;

import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinDetailFragment;

/**
 * The injector of ElteLinDetailFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface ElteLinFragmentInjector {
  void injectElteLinDetailFragment(ElteLinDetailFragment fragment);
}
