/*
 * Holds typed references to the views of the contact-info confirmation layout: a back button, a
 * step text, two title-subtitle rows and two buttons under a LinearLayout root. inflate builds the
 * layout, adds it to the parent when asked, and passes the root to bind. bind looks up each
 * required view by id in a fixed order. The first id it cannot find ends the lookup, and that id's
 * resource name goes into a NullPointerException, so a layout that lacks one of these views fails
 * here instead of on first use.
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
import no.talvevex.obosapp.compose.components.ViewButton;
import no.talvevex.obosapp.views.ObosTitleSubtitleView;

/** Binds the views of fragment_preemption_confirm_contact_info.xml. */
public final class FragmentPreemptionConfirmContactInfoBinding implements ViewBinding {
    /**
     * Private, and reached only through getRoot, which returns it typed as the layout's root
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView stepText;

    @NonNull
    public final ObosTitleSubtitleView phoneTitle;

    @NonNull
    public final ObosTitleSubtitleView emailTitle;

    @NonNull
    public final ViewButton primaryButton;

    @NonNull
    public final ViewButton secondaryButton;

    /**
     * Stores the given views as they are and checks nothing; bind is the path that confirms each
     * view exists before it calls this.
     */
    public FragmentPreemptionConfirmContactInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView stepText, @NonNull ObosTitleSubtitleView phoneTitle, @NonNull ObosTitleSubtitleView emailTitle, @NonNull ViewButton primaryButton, @NonNull ViewButton secondaryButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.stepText = stepText;
        this.phoneTitle = phoneTitle;
        this.emailTitle = emailTitle;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreemptionConfirmContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreemptionConfirmContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters to the inflated root here;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_preemption_confirm_contact_info, parent, false);
        if (attachToParent) {
            // A parent is required whenever attachToParent is true; with a null parent this line
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentPreemptionConfirmContactInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the missing
        // view's id; success returns from inside it, so the code after the block runs only on
        // failure.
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

            id = R.id.phoneTitle;
            ObosTitleSubtitleView phoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (phoneTitle == null) {
                break missingId;
            }

            id = R.id.emailTitle;
            ObosTitleSubtitleView emailTitle = ViewBindings.findChildViewById(rootView, id);
            if (emailTitle == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            ViewButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            ViewButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The cast expects the root passed in to be a LinearLayout; another root type throws
            // ClassCastException here, even after every child was found.
            return new FragmentPreemptionConfirmContactInfoBinding((LinearLayout) rootView, backButton, stepText, phoneTitle, emailTitle, primaryButton, secondaryButton);
        }
        // getResourceName gives the package-qualified name in the form package:id/entry, so the
        // message names the view rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
