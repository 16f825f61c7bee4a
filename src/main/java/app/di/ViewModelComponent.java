/*
 * Holds the app component and one ActivityRetainedLifecycle, and builds Registry objects that turn
 * into ActivityComponents. DoubleCheck.provider wraps the new-instance provider, so the first
 * get() creates the lifecycle and every later get() on this component returns that same object;
 * each ViewModelComponent has its own.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ViewModelComponent extends ServiceBase {
  public static final class NewInstanceProvider<T> implements Provider<T> {
    @Override
    public final T get() {
      // This is an unchecked cast: every get returns a new RetainedLifecycleImpl whatever T is.
      return (T) new RetainedLifecycleImpl();
    }
  }

  public final AppComponent singletonComponent;
  public final Provider<ActivityRetainedLifecycle> viewModelProvider;
  public final ViewModelComponent self;

  public ViewModelComponent(AppComponent appComponent) {
    this.self = this;
    this.singletonComponent = appComponent;
    this.viewModelProvider = DoubleCheck.provider(new NewInstanceProvider<ActivityRetainedLifecycle>());
  }

  @Override  // app.di.ServiceBase
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return this.viewModelProvider.get();
  }

  @Override  // app.di.ServiceBase
  public final Registry activityComponentBuilder() {
    // Passing self ties every ActivityComponent built from this Registry to this component's
    // retained lifecycle.
    return new Registry(this.singletonComponent, this.self);
  }
}
