package app.di;

/**
 * ViewModelModule extends this; its overridden a() and b() come from these interfaces.
 */
public abstract class ProviderBase implements e7.b_2.d_2,
    i7.a_2 {
}
