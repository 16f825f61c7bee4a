package app.filter.listeners;

import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment;

/**
 * The injector of HousingFilterFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface FilterFragmentInjector {
  void injectHousingFilterFragment(HousingFilterFragment fragment);
}
