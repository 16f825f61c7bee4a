package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component of one activity-retained component. Both fields are untyped: cache
 * holds the app component and registry the view-model component, and build() casts them back.
 */
public final class Registry implements ActivityComponentBuilder {
  public final Object cache;
  public final Object registry;

  public Registry(AppComponent appComponent, ViewModelComponent viewModelComponent) {
    this.cache = appComponent;
    this.registry = viewModelComponent;
  }

  /**
   * The activity is not kept: ActivityComponent fills activities from app-wide providers only.
   */
  @Override
  public final Registry activity(Activity activity) {
    return this;
}

  @Override
  public final ActivityComponent build() {
    return new ActivityComponent((AppComponent) this.cache, (ViewModelComponent) this.registry);
  }
}
