package app.settings;

import no.talvevex.obosapp.scenes.profile.settings.SettingsFragment;

/**
 * The injector of SettingsFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface SettingsFragmentInjector {
  void injectSettingsFragment(SettingsFragment fragment);
}
