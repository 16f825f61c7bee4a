package app.pelnotra;

import no.talvevex.obosapp.scenes.pelnotra.PelnoTraFragment;

/**
 * The injector of PelnoTraFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface PelnoTraFragmentInjector {
  void injectPelnoTraFragment(PelnoTraFragment fragment);
}
