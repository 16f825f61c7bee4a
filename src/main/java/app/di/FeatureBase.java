package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Groups the activity injector interfaces into one type; it declares no members of its own. Only
 * LauncherActivity and MainActivity have injected fields, so only their injectors are listed.
 */
public abstract class FeatureBase implements DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.android.components.ActivityComponent,
    GeneratedComponent,
    app.main.MainActivityInjector,
    no.talvevex.obosapp.scenes.launcher.SessionActivityInjector {
}
