/*
 * Records at construction whether the shared Dependencies instance returns a non-null
 * OptionalDependency.
 */
package app.dependency;

import services.Dependencies;
import services.OptionalDependency;

public final class OptionalDependencyCheck {

    public final boolean hasOptionalDependency = (Dependencies.instance.get(OptionalDependency.class) != null);

}
