package app.di;

/**
 * Creates activity-level holders that share this instance and its app component.
 */
public final class ViewModelComponent extends ServiceBase {
  public static final class NewInstanceProvider<T> implements j7.c_2<T> {
    @Override
    public final T get() {
      // This is an unchecked cast: every get returns a new e7.e_2 whatever T is.
      return (T) new e7.e_2();
    }
  }

  public final AppComponent singletonComponent;
  public final j7.c_2<Z6.a_2> viewModelProvider;
  public final ViewModelComponent self;

  public ViewModelComponent(AppComponent appComponent) {
    this.self = this;
    this.singletonComponent = appComponent;
    this.viewModelProvider = j7.a_2.a(new NewInstanceProvider<>());
  }

  @Override  // app.di.ServiceBase
  public final Z6.a_2 getActivityRetainedLifecycle() {
    return this.viewModelProvider.get();
  }

  @Override  // app.di.ServiceBase
  public final Registry activityComponentBuilder() {
    // Returns a new Registry on each call, holding the app component and this instance.
    return new Registry(this.singletonComponent, this.self);
  }
}
