/*
 * Inflates the report-sent screen and binds two buttons, an icon, a title text and a ViewBomb into
 * one object. inflate leads to bind, which looks the views up in a fixed order and throws for the
 * first one missing. Several fields have names unlike their layout IDs, and the error message
 * names the layout ID rather than the field.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;
import no.talvevex.obosapp.compose.components.ViewBomb;
import no.talvevex.obosapp.compose.components.ViewButton;

/** Binds the views of fragment_preemption_report_sent.xml. */
public final class FragmentPreemptionReportSentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewButton button;

    @NonNull
    public final ViewButton secondButton;

    @NonNull
    public final ImageView ivBuildingIcon;

    @NonNull
    public final TextView reportPreemptionAdTitle;

    @NonNull
    public final ViewBomb reportPreemptionCaseNumber;

    /**
     * Public, so a binding can be built without bind's checks; each argument is stored as given.
     */
    public FragmentPreemptionReportSentBinding(@NonNull ConstraintLayout rootView, @NonNull ViewButton button, @NonNull ViewButton secondButton, @NonNull ImageView ivBuildingIcon, @NonNull TextView reportPreemptionAdTitle, @NonNull ViewBomb reportPreemptionCaseNumber) {
        this.rootView = rootView;
        this.button = button;
        this.secondButton = secondButton;
        this.ivBuildingIcon = ivBuildingIcon;
        this.reportPreemptionAdTitle = reportPreemptionAdTitle;
        this.reportPreemptionCaseNumber = reportPreemptionCaseNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreemptionReportSentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no parent layout params, and the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreemptionReportSentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the return value the layout root; attachToParent then adds
        // it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_preemption_report_sent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentPreemptionReportSentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button;
            ViewButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.second_button;
            ViewButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // The field name differs from the ID: a missing ivBuildingIcon is reported as icon.
            id = R.id.icon;
            ImageView ivBuildingIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBuildingIcon == null) {
                break missingId;
            }

            // Likewise reportPreemptionAdTitle comes from text_2, so a failure here names text_2.
            id = R.id.text_2;
            TextView reportPreemptionAdTitle = ViewBindings.findChildViewById(rootView, id);
            if (reportPreemptionAdTitle == null) {
                break missingId;
            }

            // reportPreemptionCaseNumber is the view with ID top_bomb.
            id = R.id.top_bomb;
            ViewBomb reportPreemptionCaseNumber = ViewBindings.findChildViewById(rootView, id);
            if (reportPreemptionCaseNumber == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, the type getRoot returns.
            return new FragmentPreemptionReportSentBinding((ConstraintLayout) rootView, button, secondButton, ivBuildingIcon, reportPreemptionAdTitle, reportPreemptionCaseNumber);
        }
        // id here is the last one assigned, e.g. R.id.second_button when button was found but
        // secondButton was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
