package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;
import no.talvevex.obosapp.compose.components.ViewButton;
import no.talvevex.obosapp.views.ObosTitleSubtitleView;

/** Binds the views of housing_ad_advisor.xml. */
public final class HousingAdAdvisorBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root it receives to LinearLayout, so that must be the
     * layout's root type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView advisorNameImage;

    @NonNull
    public final ObosTitleSubtitleView advisorNameRow;

    /**
     * phoneButton and emailButton share the ViewButton type, so only their ids tell them apart.
     * Swapping the two ids in the layout would swap the fields with no error.
     */
    @NonNull
    public final ViewButton phoneButton;

    @NonNull
    public final ViewButton emailButton;

    public HousingAdAdvisorBinding(@NonNull LinearLayout rootView, @NonNull ImageView advisorNameImage, @NonNull ObosTitleSubtitleView advisorNameRow, @NonNull ViewButton phoneButton, @NonNull ViewButton emailButton) {
        this.rootView = rootView;
        this.advisorNameImage = advisorNameImage;
        this.advisorNameRow = advisorNameRow;
        this.phoneButton = phoneButton;
        this.emailButton = emailButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HousingAdAdvisorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HousingAdAdvisorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the returned view is the inflated root, which bind needs. Adding
        // it to parent afterwards requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.housing_ad_advisor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static HousingAdAdvisorBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order (image, name row, phone, email) decides which id the exception names
        // when several are missing. A view with the right id but an unrelated type throws
        // ClassCastException on assignment instead.
        missingId: {
            id = R.id.advisorNameImage;
            ImageView advisorNameImage = ViewBindings.findChildViewById(rootView, id);
            if (advisorNameImage == null) {
                break missingId;
            }

            id = R.id.advisorNameRow;
            ObosTitleSubtitleView advisorNameRow = ViewBindings.findChildViewById(rootView, id);
            if (advisorNameRow == null) {
                break missingId;
            }

            id = R.id.phoneButton;
            ViewButton phoneButton = ViewBindings.findChildViewById(rootView, id);
            if (phoneButton == null) {
                break missingId;
            }

            id = R.id.emailButton;
            ViewButton emailButton = ViewBindings.findChildViewById(rootView, id);
            if (emailButton == null) {
                break missingId;
            }

            // Reached only once all four lookups have returned non-null views.
            return new HousingAdAdvisorBinding((LinearLayout) rootView, advisorNameImage, advisorNameRow, phoneButton, emailButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
