package app.di;

/**
 * Groups the activity injector interfaces into one type; it declares no members of its own.
 */
public abstract class FeatureBase implements e7.a_2.a_3,
    e7.d_2,
    f7.f_2.a_2,
    i7.a_2,
    app.main.MainActivityInjector,
    gallery.GalleryActivityInjector,
    va.SessionActivityInjector,
    wa.AccountActivityInjector,
    onboarding.LoginActivityInjector {
}
