/*
 * Hands RegisteredPreemptionsFragment its dependencies through Hilt. Either onAttach overload
 * builds the fragment-bound wrapper of the host context if none exists, then injects the fragment
 * once through a component manager created lazily under a lock. getContext returns that wrapper
 * while a host context exists or the context fix is disabled. Inflaters are cloned into a fresh
 * wrapper per call, and view models come from Hilt's factory over the fragment's default.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsFragment;
import app.observers.StatusFragmentInjector;

/**
 * Hilt base of RegisteredPreemptionsFragment: injects it on first attach and hands out the view-model factory of the DI.
 */
public abstract class RegisteredPreemptionsFragmentBase<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Holds the context fix setting read for the first host context. It is only meaningful once
     * the wrapper exists.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Stays true after the first injection, so repeated onAttach calls skip the injector.
     */
    public boolean injected = false;
    /**
     * Kept from the first attach. getContext hands it out, and the onAttach(Activity) check reads
     * its activity.
     */
    public FragmentContextWrapper contextWrapper;

    public final void initializeContext() {
        // Built once, so the wrapper keeps the first context it saw.
        if (contextWrapper == null) {
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            // Example: the fragment is removed, so the host context is null, and the fix is
            // active, so the result is null instead of the old wrapper.
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only the activity already bound to the wrapper may attach again. Any other activity
        // makes the check fail.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Does nothing when the wrapper already exists, so only the first attach sets it.
        initializeContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    /** The flag limits injection to one run when both onAttach overloads are reached. */
    private void inject() {
        if (!injected) {
            // The flag is raised before injection, so the overload that runs second finds it set.
            injected = true;
            ((StatusFragmentInjector) generatedComponent()).injectRegisteredPreemptionsFragment((RegisteredPreemptionsFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The unlocked test avoids locking once the manager exists, and the locked test
            // prevents a second manager.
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
        // Inflation uses a clone with its own fragment-bound wrapper, created on each call.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's default factory is passed as the base that the Hilt factory builds on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
