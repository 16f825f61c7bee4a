/*
 * Injects the fragment a single time, on its first attach. initializeComponent wraps the host
 * context once, and getContext and onGetLayoutInflater expose Hilt wrappers. generatedComponent
 * builds the component manager when first needed. That manager's component, cast to
 * ProfileInjector, performs the injection. The concrete subclass must be a ProfileFragment, or the
 * injection cast fails.
 */
package app.person;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseToolbarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import no.talvevex.obosapp.scenes.profile.ProfileFragment;

public abstract class HiltProfileFragment extends BaseToolbarFragment implements GeneratedComponentManager<Object> {
    /**
     * Built lazily in generatedComponent under componentLock; volatile so the unlocked check sees
     * a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Created once from the base context and kept across later attaches.
     */
    public ContextWrapper componentContextWrapper;
    /**
     * Keeps the FragmentGetContextFix flag read when the wrapper was made; when true, getContext
     * returns the wrapper even after the base context is gone.
     */
    public boolean hasBaseContext;
    /**
     * Set before injecting, so injection happens at most once per instance even if both onAttach
     * overloads are called.
     */
    public boolean injectionDone = false;

    public final void initializeComponent() {
        if (componentContextWrapper == null) {
            Context baseContext = super.getContext();
            componentContextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attaching, super.getContext() is null and the flag is false, so callers receive
        // null rather than an empty wrapper.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initializeComponent();
        return componentContextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the stored wrapper was made for a different activity
        // than this attach.
        Preconditions.checkState(
            componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponent();
        if (!injectionDone) {
            injectionDone = true;
            // The component must implement ProfileInjector, or this cast throws
            // ClassCastException.
            ProfileInjector injector = ((ProfileInjector) generatedComponent());
            injector.injectProfileFragment((ProfileFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponent();
        if (!injectionDone) {
            injectionDone = true;
            ProfileInjector injector = ((ProfileInjector) generatedComponent());
            injector.injectProfileFragment((ProfileFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists yet.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle arguments) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(arguments);
        // The cloned inflater carries a context wrapped around this fragment, so inflated views see
        // it instead of the plain one.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    /**
     * Gives the superclass factory to Hilt's DefaultViewModelFactories, which uses it for
     * ViewModels outside Hilt's own bindings.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
