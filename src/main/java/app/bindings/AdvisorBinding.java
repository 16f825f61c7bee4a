/*
 * Inflates advisor.xml and finds its image, its title-description view and its two buttons,
 * handing them out as final fields. Both inflate overloads end in bind, which looks up each view
 * by id in a fixed order and builds the binding only once all four are found.
 */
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

/** Binds the views of advisor.xml. */
public final class AdvisorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAdvisor;

    @NonNull
    public final no.talvevex.obosapp.views.ObosTitleDescriptionView titleDescription;

    @NonNull
    public final no.talvevex.obosapp.compose.components.ViewButton btnAdvisorPhone;

    @NonNull
    public final no.talvevex.obosapp.compose.components.ViewButton btnAdvisorEmail;

    /**
     * Private, so instances come only from bind, which has already checked that every view exists.
     */
    private AdvisorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdvisor, @NonNull no.talvevex.obosapp.views.ObosTitleDescriptionView titleDescription, @NonNull no.talvevex.obosapp.compose.components.ViewButton btnAdvisorPhone, @NonNull no.talvevex.obosapp.compose.components.ViewButton btnAdvisorEmail) {
        this.rootView = rootView;
        this.ivAdvisor = ivAdvisor;
        this.titleDescription = titleDescription;
        this.btnAdvisorPhone = btnAdvisorPhone;
        this.btnAdvisorEmail = btnAdvisorEmail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvisorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvisorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added by hand afterwards, so bind receives
        // the layout's own root rather than the parent; passing attachToParent as true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.advisor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static AdvisorBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was missing.
        int id;
        missingId: {
            id = R.id.iv_advisor;
            // findChildViewById searches the root's descendants. The checks run in the order
            // written, so if both buttons are missing, the error names btn_advisor_phone.
            ImageView ivAdvisor = ViewBindings.findChildViewById(rootView, id);
            if (ivAdvisor == null) {
                break missingId;
            }

            id = R.id.title_description;
            no.talvevex.obosapp.views.ObosTitleDescriptionView titleDescription = ViewBindings.findChildViewById(rootView, id);
            if (titleDescription == null) {
                break missingId;
            }

            id = R.id.btn_advisor_phone;
            no.talvevex.obosapp.compose.components.ViewButton btnAdvisorPhone = ViewBindings.findChildViewById(rootView, id);
            if (btnAdvisorPhone == null) {
                break missingId;
            }

            id = R.id.btn_advisor_email;
            no.talvevex.obosapp.compose.components.ViewButton btnAdvisorEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnAdvisorEmail == null) {
                break missingId;
            }

            // The root is cast without a check; a layout whose root is not a LinearLayout throws
            // ClassCastException here.
            return new AdvisorBinding((LinearLayout) rootView, ivAdvisor, titleDescription, btnAdvisorPhone, btnAdvisorEmail);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
