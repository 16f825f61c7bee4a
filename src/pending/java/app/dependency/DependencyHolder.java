/*
 * Fetches the DependencyService from a container once, at construction, and keeps it in a final
 * field.
 */
package app.dependency;

import container.DependencyContainer;
import services.DependencyService;

public final class DependencyHolder {

    public final DependencyService service;

    public DependencyHolder(DependencyContainer container) {
        this.service = container.get(DependencyService.class);
    }

}
