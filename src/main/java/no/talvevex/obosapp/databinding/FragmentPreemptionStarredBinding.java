/*
 * Binds the fragment_preemption_starred layout. inflate creates the view tree and passes its root
 * to bind, which finds six required children in a fixed order, wraps the one at loginLayout in its
 * own binding, and builds the holder. A missing view ends in a NullPointerException that names its
 * resource, so a binding that bind returns has every field set.
 */
package no.talvevex.obosapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.bindings.StarredLoginBinding;
import no.talvevex.obosapp.R;
import no.talvevex.obosapp.views.ObosStatusPanel;
import no.talvevex.obosapp.views.viewstate.ViewStateHandler;

/** Binds the views of fragment_preemption_starred.xml. */
public final class FragmentPreemptionStarredBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as FrameLayout instead of View.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * A nested binding over the included view with ID loginLayout, not the view itself.
     */
    @NonNull
    public final StarredLoginBinding loginLayout;

    @NonNull
    public final ObosStatusPanel statusPanel;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as a plain View, so the lookup accepts any view class under this ID.
     */
    @NonNull
    public final View searchOverlay;

    @NonNull
    public final ViewStateHandler viewStateHandler;

    public FragmentPreemptionStarredBinding(@NonNull FrameLayout rootView, @NonNull StarredLoginBinding loginLayout, @NonNull ObosStatusPanel statusPanel, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull View searchOverlay, @NonNull ViewStateHandler viewStateHandler) {
        this.rootView = rootView;
        this.loginLayout = loginLayout;
        this.statusPanel = statusPanel;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.searchOverlay = searchOverlay;
        this.viewStateHandler = viewStateHandler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreemptionStarredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreemptionStarredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so parent supplies the layout parameters.
        // Attaching, when requested, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_preemption_starred, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentPreemptionStarredBinding bind(@NonNull View rootView) {
        // Set before each lookup so that the error path below reports the exact ID that failed.
        int id;
        missingId: {
            id = R.id.loginLayout;
            // Looked up first, so if this view and any later ones are absent, the message names
            // loginLayout.
            View loginLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (loginLayoutView == null) {
                break missingId;
            }
            // The nested bind runs only after the null check. Any exception it throws leaves this
            // method directly, not through the missing-ID path.
            StarredLoginBinding loginLayout = StarredLoginBinding.bind(loginLayoutView);

            id = R.id.statusPanel;
            ObosStatusPanel statusPanel = ViewBindings.findChildViewById(rootView, id);
            if (statusPanel == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchOverlay;
            View searchOverlay = ViewBindings.findChildViewById(rootView, id);
            if (searchOverlay == null) {
                break missingId;
            }

            id = R.id.viewStateHandler;
            ViewStateHandler viewStateHandler = ViewBindings.findChildViewById(rootView, id);
            if (viewStateHandler == null) {
                break missingId;
            }

            // The root must be a FrameLayout; a root of any other class fails this cast with
            // ClassCastException.
            return new FragmentPreemptionStarredBinding((FrameLayout) rootView, loginLayout, statusPanel, swipeRefreshLayout, recyclerView, searchOverlay, viewStateHandler);
        }
        // Turns the failing ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
