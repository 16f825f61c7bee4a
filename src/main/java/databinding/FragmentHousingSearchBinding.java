/*
 * Binds the views of the housing search screen under a root FrameLayout: an included title bar
 * with its own binding, a result count, a filter action, a content frame, the ads list, a search
 * bar and a view-state handler. bind finds each view by ID in field order and throws at the first
 * one missing. The public constructor also lets a caller build a binding from views it found
 * itself, with no check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.bindings.TitleBarBinding;
import no.talvevex.obosapp.R;
import no.talvevex.obosapp.views.viewstate.ViewStateHandler;

/** Binds the views of fragment_housing_search.xml. */
public final class FragmentHousingSearchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A nested binding of the included title bar; its inner views are reached through it.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final TextView resultCount;

    @NonNull
    public final TextView filterAction;

    /**
     * A second FrameLayout besides rootView; getRoot returns rootView, not this field.
     */
    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final RecyclerView housingAdsRecyclerView;

    @NonNull
    public final TextView searchBar;

    @NonNull
    public final ViewStateHandler viewStateHandler;

    public FragmentHousingSearchBinding(@NonNull FrameLayout rootView, @NonNull TitleBarBinding titleBar, @NonNull TextView resultCount, @NonNull TextView filterAction, @NonNull FrameLayout contentView, @NonNull RecyclerView housingAdsRecyclerView, @NonNull TextView searchBar, @NonNull ViewStateHandler viewStateHandler) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.resultCount = resultCount;
        this.filterAction = filterAction;
        this.contentView = contentView;
        this.housingAdsRecyclerView = housingAdsRecyclerView;
        this.searchBar = searchBar;
        this.viewStateHandler = viewStateHandler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHousingSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is only inflated and never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHousingSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching, so the parent only supplies layout params. addView
        // below attaches the root when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_housing_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentHousingSearchBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it at the first view not found. For
        // example, with only searchBar absent, id holds R.id.searchBar when the block ends.
        missingId: {
            id = R.id.titleBar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // Built as soon as the title bar's root is found, so the title bar is bound before the
            // later views are looked up.
            TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);

            id = R.id.resultCount;
            TextView resultCount = ViewBindings.findChildViewById(rootView, id);
            if (resultCount == null) {
                break missingId;
            }

            id = R.id.filterAction;
            TextView filterAction = ViewBindings.findChildViewById(rootView, id);
            if (filterAction == null) {
                break missingId;
            }

            id = R.id.contentView;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.housingAdsRecyclerView;
            RecyclerView housingAdsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (housingAdsRecyclerView == null) {
                break missingId;
            }

            id = R.id.searchBar;
            TextView searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.viewStateHandler;
            ViewStateHandler viewStateHandler = ViewBindings.findChildViewById(rootView, id);
            if (viewStateHandler == null) {
                break missingId;
            }

            // Casts the root to FrameLayout, which the layout's root must be.
            return new FragmentHousingSearchBinding((FrameLayout) rootView, titleBar, resultCount, filterAction, contentView, housingAdsRecyclerView, searchBar, viewStateHandler);
        }
        // getResourceName turns id into its full resource name, which the message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
