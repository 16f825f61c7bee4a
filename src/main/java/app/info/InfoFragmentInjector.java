package app.info;

import no.talvevex.obosapp.scenes.profile.aboutapp.OSSLicencesFragment;

/**
 * The injector of OSSLicencesFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface InfoFragmentInjector {
  void injectOSSLicencesFragment(OSSLicencesFragment fragment);
}
