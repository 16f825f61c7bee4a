package app.injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseToolbarFragment;
import app.checks.Preconditions;
import app.fragments.ContextFixFlag;
import app.hilt.internal.ComponentManager;
import app.hilt.internal.HiltContextWrapper;
import app.hilt.manager.GeneratedComponentManager;
import app.hilt.viewmodel.ViewModelFactoryWrapper;

import no.talvevex.obosapp.scenes.benefits.ArticleFragment;

public abstract class ArticleFragmentBase extends BaseToolbarFragment implements GeneratedComponentManager {
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltContextWrapper contextWrapper;

  public boolean contextFromHilt;

  /**
   * Wraps the host context only once; later calls keep the first wrapper and the flag read
   * alongside it.
   */
  public final void initContext() {
    if (this.contextWrapper == null) {
      Context context = super.getContext();
      this.contextWrapper = new HiltContextWrapper(context, this);
      this.contextFromHilt = ContextFixFlag.isFragmentContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach this returns null unless the flag was set. Once the flag is set, the wrapper
    // is returned even when there is no host context.
    if (super.getContext() == null && !contextFromHilt) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    HiltContextWrapper localContextWrapper = contextWrapper;
    // A repeat attach must come from the same activity as the first one, or this throws.
    Preconditions.checkState(localContextWrapper == null || ComponentManager.findActivity(localContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    // Both onAttach overloads can run. The flag is set before injecting, so injection happens once
    // and is not retried if it throws.
    if (!injected) {
      injected = true;
      ((ArticleFragmentInjector) generatedComponent()).injectArticleFragment(((ArticleFragment) this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    if (!injected) {
      injected = true;
      ((ArticleFragmentInjector) generatedComponent()).injectArticleFragment(((ArticleFragment) this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking; the volatile field lets readers outside the lock see a fully built
    // manager.
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a context wrapped around this fragment.
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactoryWrapper.createFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
