package app.activity;

import android.app.Service;

import app.di.AppComponent;
import app.di.ServiceInjector;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the service component (ServiceInjector) on top of the app component. The service itself
 * is not kept: ServiceInjector fills it from app-wide providers only.
 */
public final class ActivityComponent implements ServiceComponentBuilder {
  public final AppComponent singletonComponent;

  public ActivityComponent(AppComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public final ActivityComponent service(Service service) {
    return this;
  }

  @Override
  public final ServiceInjector build() {
    return new ServiceInjector(this.singletonComponent);
  }
}
