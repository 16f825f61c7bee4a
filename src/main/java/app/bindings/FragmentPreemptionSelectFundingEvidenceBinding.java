/*
 * Inflates the funding-evidence selection layout and binds its eight child views into one object:
 * back and close icons, a step text, an empty text, a RecyclerView, the add-file and add-photo
 * LinearLayouts and a primary button. inflate builds the tree and passes the root to bind. bind
 * finds the views one at a time in field order and either builds the binding with all of them or
 * throws naming the first ID it could not find.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;
import no.talvevex.obosapp.compose.components.ViewButton;

/** Binds the views of fragment_preemption_select_funding_evidence.xml. */
public final class FragmentPreemptionSelectFundingEvidenceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView stepText;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout addFileLayout;

    @NonNull
    public final LinearLayout addPhotoLayout;

    @NonNull
    public final ViewButton primaryButton;

    /**
     * Public and unchecked: every argument is stored as given, unlike bind, which first proves
     * each view exists.
     */
    public FragmentPreemptionSelectFundingEvidenceBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView stepText, @NonNull ImageView closeButton, @NonNull TextView emptyText, @NonNull RecyclerView recyclerView, @NonNull LinearLayout addFileLayout, @NonNull LinearLayout addPhotoLayout, @NonNull ViewButton primaryButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.stepText = stepText;
        this.closeButton = closeButton;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.addFileLayout = addFileLayout;
        this.addPhotoLayout = addPhotoLayout;
        this.primaryButton = primaryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreemptionSelectFundingEvidenceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreemptionSelectFundingEvidenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the result is the layout's root rather than the
        // parent; when attachToParent is true the root is added afterwards, and parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.fragment_preemption_select_funding_evidence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentPreemptionSelectFundingEvidenceBinding bind(@NonNull View rootView) {
        int id;
        // id is set just before each lookup, so on a break it still holds the failing ID; e.g.
        // with the first four views present and recyclerView absent, the message ends in
        // package:id/recyclerView.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.stepText;
            TextView stepText = ViewBindings.findChildViewById(rootView, id);
            if (stepText == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // addFileLayout and addPhotoLayout are looked up as LinearLayout, so the views with
            // these IDs must be of that type.
            id = R.id.addFileLayout;
            LinearLayout addFileLayout = ViewBindings.findChildViewById(rootView, id);
            if (addFileLayout == null) {
                break missingId;
            }

            id = R.id.addPhotoLayout;
            LinearLayout addPhotoLayout = ViewBindings.findChildViewById(rootView, id);
            if (addPhotoLayout == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            ViewButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            // Reached only with all eight views found; the root itself must be a LinearLayout for
            // this cast.
            return new FragmentPreemptionSelectFundingEvidenceBinding((LinearLayout) rootView, backButton, stepText, closeButton, emptyText, recyclerView, addFileLayout, addPhotoLayout, primaryButton);
        }
        // The int ID is turned into its package:type/name form, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
