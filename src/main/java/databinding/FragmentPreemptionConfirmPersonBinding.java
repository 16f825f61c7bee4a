/*
 * Holds typed references to the views of the person confirmation layout: a back button and step
 * text, two header texts, name and person-id rows, a row layout with its text, and two buttons,
 * all under a LinearLayout root. inflate builds the layout, adds it to the parent when asked, and
 * passes the root to bind. bind looks up the ten required views in the order written and stops at
 * the first one it cannot find. It then throws a NullPointerException carrying that id's resource
 * name, so the binding's fields are never left null.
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

/** Binds the views of fragment_preemption_confirm_person.xml. */
public final class FragmentPreemptionConfirmPersonBinding implements ViewBinding {
    /**
     * Private, and reached only through getRoot, which returns it typed as the root LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView stepText;

    @NonNull
    public final TextView confirmPersonHeader;

    @NonNull
    public final TextView yourDetails;

    @NonNull
    public final ObosTitleSubtitleView nameInfo;

    @NonNull
    public final ObosTitleSubtitleView personIdInfo;

    /**
     * The row and its text below are both required, like every other view here; a layout without
     * this row makes bind throw.
     */
    @NonNull
    public final LinearLayout forretningsInfoRow;

    @NonNull
    public final TextView forretningsTextView;

    @NonNull
    public final ViewButton primaryButton;

    @NonNull
    public final ViewButton secondaryButton;

    /**
     * Stores the eleven views as given without checking them; bind checks each one first.
     */
    public FragmentPreemptionConfirmPersonBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView stepText, @NonNull TextView confirmPersonHeader, @NonNull TextView yourDetails, @NonNull ObosTitleSubtitleView nameInfo, @NonNull ObosTitleSubtitleView personIdInfo, @NonNull LinearLayout forretningsInfoRow, @NonNull TextView forretningsTextView, @NonNull ViewButton primaryButton, @NonNull ViewButton secondaryButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.stepText = stepText;
        this.confirmPersonHeader = confirmPersonHeader;
        this.yourDetails = yourDetails;
        this.nameInfo = nameInfo;
        this.personIdInfo = personIdInfo;
        this.forretningsInfoRow = forretningsInfoRow;
        this.forretningsTextView = forretningsTextView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreemptionConfirmPersonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the caller adds getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreemptionConfirmPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters; the add below
        // runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_preemption_confirm_person, parent, false);
        if (attachToParent) {
            // A parent is required whenever attachToParent is true; with a null parent this line
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentPreemptionConfirmPersonBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still set to the missing
        // view's id; only the return inside the block skips the throw below.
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

            id = R.id.confirmPersonHeader;
            TextView confirmPersonHeader = ViewBindings.findChildViewById(rootView, id);
            if (confirmPersonHeader == null) {
                break missingId;
            }

            id = R.id.yourDetails;
            TextView yourDetails = ViewBindings.findChildViewById(rootView, id);
            if (yourDetails == null) {
                break missingId;
            }

            id = R.id.nameInfo;
            ObosTitleSubtitleView nameInfo = ViewBindings.findChildViewById(rootView, id);
            if (nameInfo == null) {
                break missingId;
            }

            id = R.id.personIdInfo;
            ObosTitleSubtitleView personIdInfo = ViewBindings.findChildViewById(rootView, id);
            if (personIdInfo == null) {
                break missingId;
            }

            // Lookups run in the order written. For example, when both this row and nameInfo are
            // missing, the exception names nameInfo, because that lookup comes first and breaks
            // out before this one runs.
            id = R.id.forretningsInfoRow;
            LinearLayout forretningsInfoRow = ViewBindings.findChildViewById(rootView, id);
            if (forretningsInfoRow == null) {
                break missingId;
            }

            id = R.id.forretningsTextView;
            TextView forretningsTextView = ViewBindings.findChildViewById(rootView, id);
            if (forretningsTextView == null) {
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

            // The cast expects a LinearLayout root; another root type throws ClassCastException
            // here, after every child was found.
            return new FragmentPreemptionConfirmPersonBinding((LinearLayout) rootView, backButton, stepText, confirmPersonHeader, yourDetails, nameInfo, personIdInfo, forretningsInfoRow, forretningsTextView, primaryButton, secondaryButton);
        }
        // getResourceName turns the numeric id into a name of the form package:id/entry for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
