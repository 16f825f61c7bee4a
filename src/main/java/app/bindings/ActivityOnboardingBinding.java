/*
 * Holds the FrameLayout inflated from activity_onboarding and returns it as the root view.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import no.talvevex.obosapp.R;

/**
 * Binding of activity_onboarding: only its root, which holds the onboarding nav host.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
    public final FrameLayout rootView;

    public ActivityOnboardingBinding(final FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityOnboardingBinding inflate(final LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not applied to any
        // container; the cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new ActivityOnboardingBinding((FrameLayout) inflater.inflate(R.layout.activity_onboarding, null, false));
    }
}
