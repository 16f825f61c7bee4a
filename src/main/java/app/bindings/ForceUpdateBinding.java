package app.bindings;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the force-update screen: its root and the update button. ForceUpdateActivity checks
 * the two texts and the button before building it.
 */
public final class ForceUpdateBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button button;

    public ForceUpdateBinding(final ConstraintLayout rootView, final Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
