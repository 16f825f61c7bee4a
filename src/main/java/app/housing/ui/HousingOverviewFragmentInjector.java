package app.housing.ui;

/**
 * The injector of AuthenticatingFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface HousingOverviewFragmentInjector {
  void injectAuthenticatingFragment(AuthenticatingFragment fragment);
}
