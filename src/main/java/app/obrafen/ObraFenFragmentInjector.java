package app.obrafen;

import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment;

/**
 * The injector of ZallaTraFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface ObraFenFragmentInjector {
  void injectZallaTraFragment(ZallaTraFragment fragment);
}
