/*
 * Adds Hilt injection to a binding fragment: attaching builds a context wrapper once, then the
 * lazily created component injects the fragment a single time. getContext, the layout inflater and
 * the default view model factory all go through Hilt wrappers, so views and view models see
 * injected dependencies.
 */
package app.ui.fragment;

import app.base.BaseBindingFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import no.talvevex.obosapp.scenes.preemption.starredpreemption.StarredPreemptionsFragment;

public abstract class InjectableFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Set only when the wrapper is first built; while it is false, getContext returns null
     * whenever the fragment has no base context.
     */
    public boolean disableGetContext;

    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Never reset, so injection runs at most once per instance, even if both onAttach overloads
     * run.
     */
    public boolean injected = false;
    public FragmentContextWrapper contextWrapper;

    public final void initializeContext() {
        if (contextWrapper == null) {
            // Built only once, so a later attach keeps the first wrapper.
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to a different activity would keep the old wrapper, so that case
        // fails with IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        // The cast means only a StarredPreemptionsFragment can be injected here; any other
        // subclass throws ClassCastException.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((StarredPreemptionsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((StarredPreemptionsFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning over a wrapped context gives views inflated by this fragment the Hilt context.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory as the delegate so that Hilt-aware view models can be
        // created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
