/*
 * Carries the app, view-model and activity components down to fragment level and turns them into a
 * new FragmentInjector when built.
 */
package app.forms;

import androidx.fragment.app.Fragment;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.FragmentInjector;
import app.di.ViewModelComponent;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds the fragment component (FragmentInjector) of one activity component. The fragment is not
 * kept: FragmentInjector fills fragments from app-wide providers only.
 */
public final class AddressFormState implements FragmentComponentBuilder {
  /**
   * Set once in the constructor, and read by build on every call.
   */
  public final AppComponent singletonComponent;
  public final ViewModelComponent retainedComponent;
  public final ActivityComponent activityComponent;

  public AddressFormState(AppComponent singletonComponent, ViewModelComponent retainedComponent,
      ActivityComponent activityComponent) {
    this.singletonComponent = singletonComponent;
    this.retainedComponent = retainedComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AddressFormState fragment(Fragment fragment) {
    // Returns itself unchanged so the call can chain into build.
    return this;
  }

  @Override
  public final FragmentInjector build() {
    // Each call makes a new FragmentInjector from the app and activity components.
    return new FragmentInjector(this.singletonComponent, this.activityComponent);
  }
}
