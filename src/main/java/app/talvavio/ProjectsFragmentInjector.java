package app.talvavio;

import no.talvevex.obosapp.scenes.zallatra.talvavio.TalvaVioFragment;

/**
 * The injector of TalvaVioFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface ProjectsFragmentInjector {
  void injectTalvaVioFragment(TalvaVioFragment fragment);
}
