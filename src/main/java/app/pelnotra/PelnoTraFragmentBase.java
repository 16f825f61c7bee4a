/*
 * Wires PelnoTraFragment into Hilt. The first attach wraps the host context, casts the fragment
 * component to PelnoTraFragmentInjector and injects this fragment, cast to PelnoTraFragment. The
 * injected flag keeps that to one call however many attach callbacks arrive. The lazily built
 * component manager backs the wrapped context, the layout inflater clone and the view model
 * factory.
 */
package app.pelnotra;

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

import no.talvevex.obosapp.scenes.pelnotra.PelnoTraFragment;

public abstract class PelnoTraFragmentBase extends BaseToolbarFragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that generatedComponent's first, unlocked check sees a finished manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Both onAttach overloads check this, so only the first one that runs injects.
   */
  public boolean injected = false;

  public ContextWrapper contextWrapper;

  public boolean contextFromHilt;

  public final void initContext() {
    // Only the first call builds a wrapper; it is never replaced afterwards.
    if (this.contextWrapper == null) {
      Context context = super.getContext();
      this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      this.contextFromHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFromHilt) {
      // Null before attach or after detach, unless contextFromHilt says to keep returning the
      // first wrapper.
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper localContextWrapper = contextWrapper;
    // If a wrapper exists, the new activity must be the one it was built on, otherwise this throws
    // IllegalStateException.
    Preconditions.checkState(localContextWrapper == null || FragmentComponentManager.findActivity(localContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      ((PelnoTraFragmentInjector) generatedComponent()).injectPelnoTraFragment(((PelnoTraFragment) this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    if (!injected) {
      injected = true;
      ((PelnoTraFragmentInjector) generatedComponent()).injectPelnoTraFragment(((PelnoTraFragment) this));
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The lock is taken only while the manager is still null, and the second check stops two
      // builds.
      synchronized(componentLock) {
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
    // Views inflated through the clone find the fragment's component through their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses Hilt's factory over the default one, which still serves view models Hilt does not
    // build.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
