/*
 * Pairs a ConstraintLayout root with a ViewStateHandler as a ViewBinding; getRoot returns the
 * ConstraintLayout, and both references come only from the constructor, which checks neither.
 */
package app.bindings;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.talvevex.obosapp.views.viewstate.ViewStateHandler;

public final class StatefulBinding implements ViewBinding {
    public final ConstraintLayout constraintLayout;
    public final ViewStateHandler viewStateHandler;

    public StatefulBinding(final ConstraintLayout constraintLayout, final ViewStateHandler viewStateHandler) {
        this.constraintLayout = constraintLayout;
        this.viewStateHandler = viewStateHandler;
    }

    @Override
    public View getRoot() {
        return this.constraintLayout;
    }
}
