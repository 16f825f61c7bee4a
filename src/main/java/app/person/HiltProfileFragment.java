package app.person;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.W_2;

import app.base.BaseToolbarFragment;
import no.talvevex.obosapp.scenes.profile.ProfileFragment;

/**
 * Every attach path below injects this fragment once per instance.
 */
public abstract class HiltProfileFragment extends BaseToolbarFragment implements i7.b_2 {
    public volatile f7.f_2 componentManager;
    public final Object componentLock = new Object();
    public f7.h_2 componentContextWrapper;
    public boolean hasBaseContext;
    public boolean injectionDone = false;

    /**
     * The wrapper is created once and kept, and hasBaseContext records the state of the base
     * context then.
     */
    public final void initializeComponent() {
        if (componentContextWrapper == null) {
            Context baseContext = super.L();
            componentContextWrapper = new f7.h_2(baseContext, this);
            hasBaseContext = b7.a_2.a(super.L());
        }
    }

    @Override
    public final Context L() {
        // Null only before the first wrapper is built; after that the kept wrapper is returned
        // even once the base context is gone.
        if (super.L() == null && !hasBaseContext) {
            return null;
        }
        initializeComponent();
        return componentContextWrapper;
    }

    @Override
    public final void Z(Activity activity) {
        // marks the superclass attach as called
        b0 = true;
        // Fails when an existing wrapper belongs to a different activity than the one now
        // attaching.
        B8.h_2.a(
            componentContextWrapper == null || f7.f_2.b(componentContextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponent();
        // The flag keeps the Activity and Context attach paths from injecting twice.
        if (!injectionDone) {
            injectionDone = true;
            ProfileInjector injector = ((ProfileInjector) g());
            injector.injectProfileFragment((ProfileFragment) this);
        }
    }

    @Override
    public final void a0(Context context) {
        super.a0(context);
        initializeComponent();
        if (!injectionDone) {
            injectionDone = true;
            ProfileInjector injector = ((ProfileInjector) g());
            injector.injectProfileFragment((ProfileFragment) this);
        }
    }

    @Override
    public final Object g() {
        // Double-checked locking; the volatile field makes the finished manager visible to other
        // threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f7.f_2(this);
                }
            }
        }
        return componentManager.g();
    }

    @Override
    public final LayoutInflater h0(Bundle arguments) {
        LayoutInflater baseInflater = super.h0(arguments);
        // The cloned inflater carries an f7.h_2 context, so inflated views see it instead of the
        // plain one.
        return baseInflater.cloneInContext(new f7.h_2(baseInflater, this));
    }

    @Override
    public final W_2.b_2 i() {
        return e7.a_2.b(this, super.i());
    }
}
