/*
 * Binds the fragment_registered_preemptions_list_holder layout, a LinearLayout with a service
 * message, a swipe-refresh layout and a recycler view. inflate creates the tree and hands its root
 * to bind. bind looks up the three children in order and either builds the holder or throws
 * NullPointerException naming the first absent ID.
 */
package no.talvevex.obosapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;
import no.talvevex.obosapp.compose.components.ViewServiceMessage;

/** Binds the views of fragment_registered_preemptions_list_holder.xml. */
public final class FragmentRegisteredPreemptionsListHolderBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as LinearLayout instead of View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewServiceMessage serviceMessageView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentRegisteredPreemptionsListHolderBinding(@NonNull LinearLayout rootView, @NonNull ViewServiceMessage serviceMessageView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.serviceMessageView = serviceMessageView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisteredPreemptionsListHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from one and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisteredPreemptionsListHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_registered_preemptions_list_holder, parent, false);
        // When this is true, parent must be non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentRegisteredPreemptionsListHolderBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it holds the ID that failed. For example,
        // it holds recyclerView when only that view is absent.
        int id;
        missingId: {
            id = R.id.serviceMessageView;
            ViewServiceMessage serviceMessageView = ViewBindings.findChildViewById(rootView, id);
            if (serviceMessageView == null) {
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

            // Reached only when all three lookups found a view; the cast requires a LinearLayout
            // root.
            return new FragmentRegisteredPreemptionsListHolderBinding((LinearLayout) rootView, serviceMessageView, swipeRefreshLayout, recyclerView);
        }
        // Holds the full resource name of the missing ID, which the message below uses.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
