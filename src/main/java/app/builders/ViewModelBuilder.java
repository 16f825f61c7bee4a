package app.builders;

import androidx.lifecycle.SavedStateHandle;

import app.di.AppComponent;
import app.di.ViewModelComponent;
import app.di.ViewModelModule;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component (ViewModelModule) for one view model. No view model here takes
 * a SavedStateHandle or the view-model lifecycle, so both are accepted and not kept.
 */
public final class ViewModelBuilder implements ViewModelComponentBuilder {
  public final AppComponent singletonComponent;
  public final ViewModelComponent retainedComponent;

  public ViewModelBuilder(AppComponent singletonComponent, ViewModelComponent retainedComponent) {
    this.singletonComponent = singletonComponent;
    this.retainedComponent = retainedComponent;
  }

  @Override
  public final ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
    return this;
  }

  @Override
  public final ViewModelBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    return this;
  }

  @Override
  public final ViewModelModule build() {
    return new ViewModelModule(this.singletonComponent, this.retainedComponent);
  }
}
