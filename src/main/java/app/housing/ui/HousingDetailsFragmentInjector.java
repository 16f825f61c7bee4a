package app.housing.ui;

import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdFragment;

/**
 * The injector of HousingAdFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface HousingDetailsFragmentInjector {
  void injectHousingAdFragment(HousingAdFragment fragment);
}
