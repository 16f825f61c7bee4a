/*
 * Gives typed access to a report panel with two parts: a loading area holding a Lottie animation,
 * and a content area with a header, body text and a submit button. inflate creates the layout and
 * passes its root to bind, which finds all six views or throws on the first missing one. Nothing
 * here switches between the two areas; callers do that through the returned fields.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import no.talvevex.obosapp.R;

/** Binds the views of included_report_layout.xml. */
public final class IncludedReportLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * loadingContainer and content share the LinearLayout type, so they are told apart only by
     * their ids. Swapped ids would bind each field to the other area without error.
     */
    @NonNull
    public final LinearLayout loadingContainer;

    /**
     * LottieAnimationView comes from the Lottie library. bind only finds it and makes no calls on
     * it.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView reportHeader;

    @NonNull
    public final TextView reportContent;

    @NonNull
    public final Button submitButton;

    public IncludedReportLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadingContainer, @NonNull LottieAnimationView loadingAnimation, @NonNull LinearLayout content, @NonNull TextView reportHeader, @NonNull TextView reportContent, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.loadingContainer = loadingContainer;
        this.loadingAnimation = loadingAnimation;
        this.content = content;
        this.reportHeader = reportHeader;
        this.reportContent = reportContent;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedReportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so bind receives the panel root. With attachToParent true, parent must
        // be non-null for addView.
        View root = inflater.inflate(R.layout.included_report_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static IncludedReportLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The lookup runs in field order: loading container, animation, content, header, body,
        // button. When several views are missing, the exception names the earliest one in that
        // order.
        missingId: {
            id = R.id.loadingContainer;
            LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.loadingAnimation;
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.reportHeader;
            TextView reportHeader = ViewBindings.findChildViewById(rootView, id);
            if (reportHeader == null) {
                break missingId;
            }

            id = R.id.reportContent;
            TextView reportContent = ViewBindings.findChildViewById(rootView, id);
            if (reportContent == null) {
                break missingId;
            }

            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // All six views were found. The constructor takes them in field order.
            return new IncludedReportLayoutBinding((LinearLayout) rootView, loadingContainer, loadingAnimation, content, reportHeader, reportContent, submitButton);
        }
        // id is the lookup that broke out of the block. It is turned into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
