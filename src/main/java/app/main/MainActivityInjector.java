package app.main;

import no.talvevex.obosapp.scenes.main.MainActivity;

/**
 * The injector of MainActivity: the object that the activity's generatedComponent() returns must
 * implement this (app.di.ActivityComponent does), or the cast in its create step fails.
 */
public interface MainActivityInjector {
  void injectMainActivity(MainActivity activity);
}
