package app.di;

/**
 * Groups the service-level injector interfaces; it adds no members of its own.
 */
public abstract class ServiceBase implements a7.a_2,
    f7.a_2.a_3,
    f7.c_2.c_3,
    i7.a_2 {
}
