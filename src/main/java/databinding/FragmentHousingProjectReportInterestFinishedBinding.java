/*
 * Binds the image, title, description and button of the report-interest finished layout under a
 * root LinearLayout. The constructor is private, so a binding comes only from bind, directly or
 * through inflate. bind builds one only when it has found all four views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of fragment_housing_project_report_interest_finished.xml. */
public final class FragmentHousingProjectReportInterestFinishedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final no.talvevex.obosapp.compose.components.ViewButton button;

    /**
     * Private, so callers cannot pass in views that bind has not looked up.
     */
    private FragmentHousingProjectReportInterestFinishedBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView description, @NonNull no.talvevex.obosapp.compose.components.ViewButton button) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.description = description;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHousingProjectReportInterestFinishedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is only inflated and never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHousingProjectReportInterestFinishedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false here, so the parent only supplies layout
        // params. addView below attaches the root when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_housing_project_report_interest_finished, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentHousingProjectReportInterestFinishedBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its ID in id before the lookup, so breaking out leaves id at the first
        // view not found. For example, with only description missing, id is R.id.description.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.button;
            no.talvevex.obosapp.compose.components.ViewButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, which the layout's root must be.
            return new FragmentHousingProjectReportInterestFinishedBinding((LinearLayout) rootView, image, title, description, button);
        }
        // getResourceName turns the ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
