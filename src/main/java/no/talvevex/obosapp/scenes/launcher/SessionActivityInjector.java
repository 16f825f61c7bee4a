package no.talvevex.obosapp.scenes.launcher;

/**
 * The injector of LauncherActivity: the object that the activity's generatedComponent() returns
 * must implement this (app.di.ActivityComponent does), or the cast in its create step fails.
 */
public interface SessionActivityInjector {
  void injectLauncherActivity(LauncherActivity launcherActivity);
}
