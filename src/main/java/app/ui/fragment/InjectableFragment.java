package app.ui.fragment;

import app.base.BaseBindingFragment;
import binding.BindingContract;
import component.ComponentManager;
import component.HiltContextWrapper;
import app.fragments.ContextFixFlag;
import managers.GeneratedComponentManager;
import util.Preconditions;
import viewmodel.ViewModelFactoryWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import no.talvevex.obosapp.scenes.preemption.starredpreemption.StarredPreemptionsFragment;

/**
 * Hands its context, inflater and view-model factory through a Hilt wrapper, and injects itself on
 * first attach.
 */
public abstract class InjectableFragment<VB extends BindingContract> extends BaseBindingFragment<VB> implements GeneratedComponentManager {

    /**
     * When set, getContext returns the wrapper even after the fragment has lost its own context.
     */
    public boolean disableGetContext;

    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public HiltContextWrapper contextWrapper;

    public final void initializeContext() {
        // Built once, so the wrapper keeps the first context it saw.
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            disableGetContext =
                    ContextFixFlag.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Detached and not opted out: report no context, as a plain fragment would.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the attach as handled, as the superclass would, without delegating to it
        called = true;
        // Re-attaching to a different activity fails here, because the existing wrapper is tied to
        // the first one.
        Preconditions.check(contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        // The flag limits injection to one run when both onAttach overloads are reached.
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
        // Double-checked locking; the field is volatile so a second thread never sees a half-built
        // manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.getComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps each inflater, so views inflated from it get the Hilt context too.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory());
    }
}
