package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * ViewModelModule extends this; its overridden getHiltViewModelMap() and
 * getHiltViewModelAssistedMap() come from these interfaces.
 */
public abstract class ProviderBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.android.components.ViewModelComponent,
    GeneratedComponent {
}
