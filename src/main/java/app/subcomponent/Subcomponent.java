package app.subcomponent;

import app.di.AppComponent;
import app.di.ViewModelComponent;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained component (ViewModelComponent) on top of the app component. The
 * saved-state holder is accepted as Hilt hands it over; nothing in the retained component reads it.
 */
public final class Subcomponent implements ActivityRetainedComponentBuilder {
  public final AppComponent singletonComponent;

  public Subcomponent(AppComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public final Subcomponent savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
    return this;
  }

  @Override
  public final ViewModelComponent build() {
    return new ViewModelComponent(this.singletonComponent);
  }
}
