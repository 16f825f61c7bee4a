package app.housing.observers;

import no.talvevex.obosapp.scenes.housing.HousingFrontPageFragment;

/**
 * The injector of HousingFrontPageFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface HousingFragmentInjector {
  void injectHousingFrontPageFragment(HousingFrontPageFragment fragment);
}
