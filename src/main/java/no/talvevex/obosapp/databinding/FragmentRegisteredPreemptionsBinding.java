/*
 * Binds the fragment_registered_preemptions layout, whose FrameLayout root holds an included
 * toolbar, a tab strip, a pager and a view-state handler. inflate builds the tree and defers to
 * bind. bind checks each of the four required IDs in turn and throws NullPointerException naming
 * the first one missing.
 */
package no.talvevex.obosapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import app.bindings.ToolbarTitleBinding;
import com.google.android.material.tabs.TabLayout;
import no.talvevex.obosapp.R;
import no.talvevex.obosapp.views.viewstate.ViewStateHandler;

/** Binds the views of fragment_registered_preemptions.xml. */
public final class FragmentRegisteredPreemptionsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A nested binding that wraps the included view with ID content.
     */
    @NonNull
    public final ToolbarTitleBinding content;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ViewStateHandler viewStateHandler;

    public FragmentRegisteredPreemptionsBinding(@NonNull FrameLayout rootView, @NonNull ToolbarTitleBinding content, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull ViewStateHandler viewStateHandler) {
        this.rootView = rootView;
        this.content = content;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.viewStateHandler = viewStateHandler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisteredPreemptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisteredPreemptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_registered_preemptions, parent, false);
        // If attachToParent is true and parent is null, addView fails with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentRegisteredPreemptionsBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, after a break, it still holds the ID that was not
        // found.
        int id;
        missingId: {
            id = R.id.content;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            // ToolbarTitleBinding.bind receives the view only after it is known to be present.
            ToolbarTitleBinding content = ToolbarTitleBinding.bind(contentView);

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.viewStateHandler;
            ViewStateHandler viewStateHandler = ViewBindings.findChildViewById(rootView, id);
            if (viewStateHandler == null) {
                break missingId;
            }

            // Casts rootView to FrameLayout; a root of another class throws ClassCastException.
            return new FragmentRegisteredPreemptionsBinding((FrameLayout) rootView, content, tabLayout, viewPager, viewStateHandler);
        }
        // Converted to a resource name so the exception message names the view, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
