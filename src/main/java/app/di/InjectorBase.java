package app.di;

/**
 * Joins the component interfaces with ApplicationInjector. It declares no members of its own.
 */
public abstract class InjectorBase implements b7.a_2.a_3,
    f7.c_2.a_2,
    f7.g_2.a_2,
    i7.a_2,
    ApplicationInjector {
}
