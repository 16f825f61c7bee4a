/*
 * Wraps the fragment_preemption_confirm_before_report layout so callers reach its views through
 * typed final fields instead of repeated lookups. inflate builds the view tree from the layout
 * resource, can add it to a parent, and passes the root to bind. bind looks up every required
 * child by ID, wraps the two included layouts in their own binding objects, and only then calls
 * the constructor. After that an instance holds plain references and does no more lookups, so its
 * fields stay valid as long as the inflated tree does. If the layout lacks any required view, bind
 * throws and never returns a partly filled binding.
 */
package no.talvevex.obosapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.bindings.IncludedReportLayoutBinding;
import app.bindings.ReportButtonsBinding;
import no.talvevex.obosapp.R;
import no.talvevex.obosapp.compose.components.ViewButton;
import no.talvevex.obosapp.views.ObosCheckbox;
import no.talvevex.obosapp.views.ObosTitleSubtitleView;

/** Binds the views of fragment_preemption_confirm_before_report.xml. */
public final class FragmentPreemptionConfirmBeforeReportBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the interface's View return
     * type to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout confirmLayout;

    @NonNull
    public final TextView stepCounter;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final NestedScrollView contentLayout;

    @NonNull
    public final LinearLayout confirmView;

    @NonNull
    public final TextView streetNameText;

    @NonNull
    public final TextView crmCaseNumberText;

    @NonNull
    public final LinearLayout internalRightContainer;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ObosTitleSubtitleView personNameTitle;

    @NonNull
    public final ObosTitleSubtitleView personIdTitle;

    @NonNull
    public final ObosTitleSubtitleView phoneTitle;

    @NonNull
    public final ObosTitleSubtitleView emailTitle;

    @NonNull
    public final ObosTitleSubtitleView fundingEvidencesTitle;

    @NonNull
    public final LinearLayout fundingContainer;

    @NonNull
    public final TextView fundingEmptyText;

    @NonNull
    public final LinearLayout fundingList;

    @NonNull
    public final ObosCheckbox confirmCheckbox;

    @NonNull
    public final ViewButton primaryButton;

    @NonNull
    public final ViewButton secondaryButton;

    /**
     * A sub-binding that bind builds from the view with ID reportLayout, rather than a raw view,
     * so that layout's inner views are reached through this object.
     */
    @NonNull
    public final IncludedReportLayoutBinding reportLayout;

    /**
     * Built by bind from the view with ID contentBinding in the same way as reportLayout; the
     * field name follows that ID, not the binding class it holds.
     */
    @NonNull
    public final ReportButtonsBinding contentBinding;

    /**
     * Stores the references as given without checking them; bind is the path that ensures each
     * argument was actually found in the layout.
     */
    public FragmentPreemptionConfirmBeforeReportBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout confirmLayout, @NonNull TextView stepCounter, @NonNull ImageView closeButton, @NonNull NestedScrollView contentLayout, @NonNull LinearLayout confirmView, @NonNull TextView streetNameText, @NonNull TextView crmCaseNumberText, @NonNull LinearLayout internalRightContainer, @NonNull TextView descriptionText, @NonNull ObosTitleSubtitleView personNameTitle, @NonNull ObosTitleSubtitleView personIdTitle, @NonNull ObosTitleSubtitleView phoneTitle, @NonNull ObosTitleSubtitleView emailTitle, @NonNull ObosTitleSubtitleView fundingEvidencesTitle, @NonNull LinearLayout fundingContainer, @NonNull TextView fundingEmptyText, @NonNull LinearLayout fundingList, @NonNull ObosCheckbox confirmCheckbox, @NonNull ViewButton primaryButton, @NonNull ViewButton secondaryButton, @NonNull IncludedReportLayoutBinding reportLayout, @NonNull ReportButtonsBinding contentBinding) {
        this.rootView = rootView;
        this.confirmLayout = confirmLayout;
        this.stepCounter = stepCounter;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.confirmView = confirmView;
        this.streetNameText = streetNameText;
        this.crmCaseNumberText = crmCaseNumberText;
        this.internalRightContainer = internalRightContainer;
        this.descriptionText = descriptionText;
        this.personNameTitle = personNameTitle;
        this.personIdTitle = personIdTitle;
        this.phoneTitle = phoneTitle;
        this.emailTitle = emailTitle;
        this.fundingEvidencesTitle = fundingEvidencesTitle;
        this.fundingContainer = fundingContainer;
        this.fundingEmptyText = fundingEmptyText;
        this.fundingList = fundingList;
        this.confirmCheckbox = confirmCheckbox;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.reportLayout = reportLayout;
        this.contentBinding = contentBinding;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument inflate with no parent and no attaching, so the root gets
     * no layout parameters from a parent.
     */
    @NonNull
    public static FragmentPreemptionConfirmBeforeReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreemptionConfirmBeforeReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters for the
        // root from parent, while attaching is left to the step below.
        View root = inflater.inflate(R.layout.fragment_preemption_confirm_before_report, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly and a null parent ends in a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional addView, so if bind throws, the new root is already
        // attached to parent.
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentPreemptionConfirmBeforeReportBinding bind(@NonNull View rootView) {
        // Holds the ID of the view being looked up. Each step sets it before the lookup, so after
        // a break it names exactly the view that was not found.
        int id;
        // A labelled block: any missing view breaks out to the error path below, while full
        // success returns from inside the block and never reaches that path.
        missingId: {
            id = R.id.confirmLayout;
            // findChildViewById returns null when no view under rootView has the ID. The local's
            // declared type sets the generic return type, so a view of another class under this ID
            // fails here with ClassCastException.
            LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmLayout == null) {
                break missingId;
            }

            // Lookups run in a fixed order, and only the first missing view is reported. For
            // example, if both stepCounter and closeButton are absent, the message names
            // stepCounter.
            id = R.id.stepCounter;
            TextView stepCounter = ViewBindings.findChildViewById(rootView, id);
            if (stepCounter == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.confirmView;
            LinearLayout confirmView = ViewBindings.findChildViewById(rootView, id);
            if (confirmView == null) {
                break missingId;
            }

            id = R.id.streetNameText;
            TextView streetNameText = ViewBindings.findChildViewById(rootView, id);
            if (streetNameText == null) {
                break missingId;
            }

            id = R.id.crmCaseNumberText;
            TextView crmCaseNumberText = ViewBindings.findChildViewById(rootView, id);
            if (crmCaseNumberText == null) {
                break missingId;
            }

            id = R.id.internalRightContainer;
            LinearLayout internalRightContainer = ViewBindings.findChildViewById(rootView, id);
            if (internalRightContainer == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.personNameTitle;
            ObosTitleSubtitleView personNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (personNameTitle == null) {
                break missingId;
            }

            id = R.id.personIdTitle;
            ObosTitleSubtitleView personIdTitle = ViewBindings.findChildViewById(rootView, id);
            if (personIdTitle == null) {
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

            id = R.id.fundingEvidencesTitle;
            ObosTitleSubtitleView fundingEvidencesTitle = ViewBindings.findChildViewById(rootView, id);
            if (fundingEvidencesTitle == null) {
                break missingId;
            }

            id = R.id.fundingContainer;
            LinearLayout fundingContainer = ViewBindings.findChildViewById(rootView, id);
            if (fundingContainer == null) {
                break missingId;
            }

            id = R.id.fundingEmptyText;
            TextView fundingEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (fundingEmptyText == null) {
                break missingId;
            }

            id = R.id.fundingList;
            LinearLayout fundingList = ViewBindings.findChildViewById(rootView, id);
            if (fundingList == null) {
                break missingId;
            }

            id = R.id.confirmCheckbox;
            ObosCheckbox confirmCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (confirmCheckbox == null) {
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

            id = R.id.reportLayout;
            // Fetched as a plain View because it is the root of an included layout; the nested
            // binding wraps it only after the null check.
            View reportLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (reportLayoutView == null) {
                break missingId;
            }
            // Called only once the view is known to exist. Any exception this nested bind throws
            // leaves the method directly, not through the missing-ID path.
            IncludedReportLayoutBinding reportLayout = IncludedReportLayoutBinding.bind(reportLayoutView);

            id = R.id.contentBinding;
            View contentBindingView = ViewBindings.findChildViewById(rootView, id);
            if (contentBindingView == null) {
                break missingId;
            }
            // Follows the same order as reportLayout: the null check comes first, then the nested
            // binding.
            ReportButtonsBinding contentBinding = ReportButtonsBinding.bind(contentBindingView);

            // Reached only when all 22 lookups succeed. The cast requires the root passed in to be
            // a FrameLayout and throws ClassCastException otherwise.
            return new FragmentPreemptionConfirmBeforeReportBinding((FrameLayout) rootView, confirmLayout, stepCounter, closeButton, contentLayout, confirmView, streetNameText, crmCaseNumberText, internalRightContainer, descriptionText, personNameTitle, personIdTitle, phoneTitle, emailTitle, fundingEvidencesTitle, fundingContainer, fundingEmptyText, fundingList, confirmCheckbox, primaryButton, secondaryButton, reportLayout, contentBinding);
        }
        // getResourceName turns the numeric ID into its full name, of the form package:type/entry,
        // so the message is readable. It throws Resources.NotFoundException if these resources do
        // not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the signal that a required view is not in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
