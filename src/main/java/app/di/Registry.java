package app.di;

/**
 * Both fields are untyped, and what they hold depends on which constructor ran. Casts must match
 * that constructor.
 */
public final class Registry {
  public final Object cache;
  public final Object registry;

  public Registry() {
    this.cache = new t7.c_2(13);
    this.registry = new n1.b_2<>();
  }

  public Registry(AppComponent appComponent, ViewModelComponent viewModelComponent) {
    this.cache = appComponent;
    this.registry = viewModelComponent;
  }
}
