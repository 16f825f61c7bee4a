/*
 * Binds report_interest, a FrameLayout-rooted layout that mixes platform widgets with app view
 * classes: an ImageButton, two TextViews, two ObosTitleSubtitleView instances, a ViewButton, a
 * Button and a ViewStateHandler. inflate creates the tree, and bind resolves the eight children by
 * ID in declaration order, throwing with the name of the first one it cannot find. Fields are
 * public and final, so callers read the views directly but cannot replace them.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of report_interest.xml. */
public final class ReportInterestBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final android.widget.ImageButton closeButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * emailView and phoneView share a type, so only their IDs, email_view and phone_view, keep
     * them apart. Swapping those IDs in the layout would still compile and bind without error.
     */
    @NonNull
    public final no.talvevex.obosapp.views.ObosTitleSubtitleView emailView;

    @NonNull
    public final no.talvevex.obosapp.views.ObosTitleSubtitleView phoneView;

    @NonNull
    public final no.talvevex.obosapp.compose.components.ViewButton sendButton;

    @NonNull
    public final android.widget.Button cancelButton;

    @NonNull
    public final no.talvevex.obosapp.views.viewstate.ViewStateHandler viewStateHandler;

    /**
     * Private, leaving bind as the sole source of instances. Several adjacent parameters share a
     * type, so the argument order in bind's call must follow this signature.
     */
    private ReportInterestBinding(@NonNull FrameLayout rootView, @NonNull android.widget.ImageButton closeButton, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull no.talvevex.obosapp.views.ObosTitleSubtitleView emailView, @NonNull no.talvevex.obosapp.views.ObosTitleSubtitleView phoneView, @NonNull no.talvevex.obosapp.compose.components.ViewButton sendButton, @NonNull android.widget.Button cancelButton, @NonNull no.talvevex.obosapp.views.viewstate.ViewStateHandler viewStateHandler) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emailView = emailView;
        this.phoneView = phoneView;
        this.sendButton = sendButton;
        this.cancelButton = cancelButton;
        this.viewStateHandler = viewStateHandler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportInterestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching so that the returned view is the new root, not
        // parent. addView attaches it afterwards if attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.report_interest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ReportInterestBinding bind(@NonNull View rootView) {
        // Tracks the ID being searched. Each step sets it first, so after a break it names the
        // first absent view, for example send_button when the close button, both texts and both
        // title-subtitle views exist.
        int id;
        missingId: {
            id = R.id.close_button;
            android.widget.ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.email_view;
            // The generic lookup casts at assignment, so a view with this ID that is not an
            // ObosTitleSubtitleView throws ClassCastException instead of taking the missing-view
            // path.
            no.talvevex.obosapp.views.ObosTitleSubtitleView emailView = ViewBindings.findChildViewById(rootView, id);
            if (emailView == null) {
                break missingId;
            }

            id = R.id.phone_view;
            no.talvevex.obosapp.views.ObosTitleSubtitleView phoneView = ViewBindings.findChildViewById(rootView, id);
            if (phoneView == null) {
                break missingId;
            }

            id = R.id.send_button;
            no.talvevex.obosapp.compose.components.ViewButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            android.widget.Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.view_state_handler;
            no.talvevex.obosapp.views.viewstate.ViewStateHandler viewStateHandler = ViewBindings.findChildViewById(rootView, id);
            if (viewStateHandler == null) {
                break missingId;
            }

            // Casting the root to FrameLayout comes after all eight lookups, so a root of another
            // type fails here with ClassCastException.
            return new ReportInterestBinding((FrameLayout) rootView, closeButton, titleText, subtitleText, emailView, phoneView, sendButton, cancelButton, viewStateHandler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
