package app.callbacks;

/**
 * The injector of CallbackFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface ResultFragmentInjector {
  void injectCallbackFragment(CallbackFragment fragment);
}
