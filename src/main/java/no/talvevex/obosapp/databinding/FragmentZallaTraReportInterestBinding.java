/*
 * Holds typed references to the four views of the report-interest layout under its FrameLayout
 * root, so callers reach them without looking them up by id. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or pass an already inflated
 * root straight to bind. bind looks up each view in a fixed order and builds the instance only
 * when all four are found. The fields are final and are set once, in the private constructor.
 */
package no.talvevex.obosapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of fragment_zalla_tra_report_interest.xml. */
public final class FragmentZallaTraReportInterestBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView textViewName;

    @NonNull
    public final TextView textViewAddress;

    @NonNull
    public final no.talvevex.obosapp.compose.components.ViewButton viewButton;

    @NonNull
    public final ProgressBar loadingView;

    private FragmentZallaTraReportInterestBinding(@NonNull FrameLayout rootView, @NonNull TextView textViewName, @NonNull TextView textViewAddress, @NonNull no.talvevex.obosapp.compose.components.ViewButton viewButton, @NonNull ProgressBar loadingView) {
        this.rootView = rootView;
        this.textViewName = textViewName;
        this.textViewAddress = textViewAddress;
        this.viewButton = viewButton;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentZallaTraReportInterestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentZallaTraReportInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when a parent is given, so the parent only
        // supplies layout params; the root is added afterwards if asked. attachToParent true needs
        // a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.fragment_zalla_tra_report_interest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentZallaTraReportInterestBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so when the block is left by a break
        // it names the view that was missing.
        int id;
        missingId: {
            id = R.id.text_view_name;
            TextView textViewName = ViewBindings.findChildViewById(rootView, id);
            if (textViewName == null) {
                break missingId;
            }

            id = R.id.text_view_address;
            TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
            if (textViewAddress == null) {
                break missingId;
            }

            id = R.id.view_button;
            no.talvevex.obosapp.compose.components.ViewButton viewButton = ViewBindings.findChildViewById(rootView, id);
            if (viewButton == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; any other root type throws
            // ClassCastException here.
            return new FragmentZallaTraReportInterestBinding((FrameLayout) rootView, textViewName, textViewAddress, viewButton, loadingView);
        }
        // Reached only through a break. If text_view_address is absent, the search stops there,
        // view_button and loading_view are never checked, and the message names text_view_address.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
