package app.ui.listeners;

import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.selectregion.HousingFilterSelectRegionFragment;

/**
 * The injector of HousingFilterSelectRegionFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface SelectionFragmentInjector {
  void injectHousingFilterSelectRegionFragment(HousingFilterSelectRegionFragment fragment);
}
