package no.talvevex.obosapp.scenes.profile.settings.accountsettings;

/**
 * The injector of AccountSettingsFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface MemberFragmentInjector {
  void injectAccountSettingsFragment(AccountSettingsFragment fragment);
}
