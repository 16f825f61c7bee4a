/*
 * Binds report_buttons, whose root is a FrameLayout, holding a NestedScrollView, an errorContainer
 * LinearLayout, an errorMessage TextView and three Buttons. inflate builds the tree and passes it
 * to bind, which resolves scrollView, errorContainer, errorMessage, retryButton, contactButton and
 * closeButton in that order, stopping at the first gap. The public constructor lets a binding be
 * assembled from views found elsewhere, bypassing those checks.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of report_buttons.xml. */
public final class ReportButtonsBinding implements ViewBinding {
    /**
     * Typed FrameLayout to match the layout's top element. getRoot returns it with that type, so
     * callers need no cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout errorContainer;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final Button contactButton;

    @NonNull
    public final Button closeButton;

    /**
     * Public and does no checking, so nothing ties the passed views to rootView. Only bind
     * guarantees they were found beneath it.
     */
    public ReportButtonsBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView scrollView, @NonNull LinearLayout errorContainer, @NonNull TextView errorMessage, @NonNull Button retryButton, @NonNull Button contactButton, @NonNull Button closeButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.errorContainer = errorContainer;
        this.errorMessage = errorMessage;
        this.retryButton = retryButton;
        this.contactButton = contactButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps inflate returning the new root, since attaching inside the
        // inflater would return parent. Attachment then happens by addView when requested.
        View root = inflater.inflate(R.layout.report_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ReportButtonsBinding bind(@NonNull View rootView) {
        // Overwritten before every search so that a break leaves the ID whose view was absent. For
        // example, with scrollView and errorContainer present but errorMessage missing, the
        // message names errorMessage.
        int id;
        missingId: {
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.errorContainer;
            LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            id = R.id.errorMessage;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.retryButton;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.contactButton;
            Button contactButton = ViewBindings.findChildViewById(rootView, id);
            if (contactButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // The root cast comes last, so a non-FrameLayout root throws ClassCastException only
            // after all six children were found.
            return new ReportButtonsBinding((FrameLayout) rootView, scrollView, errorContainer, errorMessage, retryButton, contactButton, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
