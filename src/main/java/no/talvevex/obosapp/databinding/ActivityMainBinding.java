/*
 * Binds the main activity layout: a ConstraintLayout root holding a bottom navigation bar and a
 * FrameLayout container. inflate builds the layout with no parent and passes it to bind. bind
 * requires both children and throws a NullPointerException naming the first one it cannot find.
 */
package no.talvevex.obosapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import no.talvevex.obosapp.R;

/**
 * Binding of activity_main: the bottom tab bar below the nav host, and the loading overlay above both.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Public fields without null annotations; getRoot returns the same root as this field.
     */
    public final ConstraintLayout rootView;
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout parentContainer;

    public ActivityMainBinding(
        final ConstraintLayout rootView,
        final BottomNavigationView bottomNavigation,
        final FrameLayout parentContainer
    ) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.parentContainer = parentContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so layout parameters from the XML root are not applied until the
     * activity sets this view as its content.
     */
    public static ActivityMainBinding inflate(final LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * Throws when the tab bar is missing from the layout, naming its id.
     */
    public static ActivityMainBinding bind(final View rootView) {
        // The id is overwritten before each lookup, so the throw below names whichever lookup
        // failed: main_bottom_navigation if the bar is absent, otherwise parent_container.
        int id = R.id.main_bottom_navigation;
        final BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
        if (bottomNavigation != null) {
            id = R.id.parent_container;
            final FrameLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
            if (parentContainer != null) {
                // The cast expects a ConstraintLayout root; another root type throws
                // ClassCastException.
                return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, parentContainer);
            }
        }
        // Reached when either view is missing, not only the tab bar; the message uses the id of
        // the lookup that failed.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
