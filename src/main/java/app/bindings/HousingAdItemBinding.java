/*
 * Gives typed access to the views of one housing ad list row: a picture, three text lines, three
 * title-subtitle values and a deadline marker. inflate, including a two-argument form for list
 * rows, creates the layout and passes its root to bind. bind finds the eight views in a fixed
 * order and throws on the first gap. An instance holds only references into that row's tree, so a
 * recycled row keeps its binding.
 */
package app.bindings;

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
import no.talvevex.obosapp.compose.components.ViewBomb;
import no.talvevex.obosapp.views.ObosTitleSubtitleView;

/** Binds the views of housing_ad_item.xml. */
public final class HousingAdItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is filled by casting bind's argument to LinearLayout, so any other
     * root type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView location;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView details;

    /**
     * price, debt and seniority share the ObosTitleSubtitleView type, so nothing but their ids
     * keeps them apart. A mix-up in the layout ids binds the wrong value without error.
     */
    @NonNull
    public final ObosTitleSubtitleView price;

    @NonNull
    public final ObosTitleSubtitleView debt;

    @NonNull
    public final ObosTitleSubtitleView seniority;

    /**
     * deadline is the only ViewBomb in the row and the last view bind looks up. If everything else
     * is present and it is absent, the message names deadline.
     */
    @NonNull
    public final ViewBomb deadline;

    public HousingAdItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView location, @NonNull TextView address, @NonNull TextView details, @NonNull ObosTitleSubtitleView price, @NonNull ObosTitleSubtitleView debt, @NonNull ObosTitleSubtitleView seniority, @NonNull ViewBomb deadline) {
        this.rootView = rootView;
        this.image = image;
        this.location = location;
        this.address = address;
        this.details = details;
        this.price = price;
        this.debt = debt;
        this.seniority = seniority;
        this.deadline = deadline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HousingAdItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates the row for parent without attaching it, as a list row needs. */
    @NonNull
    public static HousingAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static HousingAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so bind gets the row root rather than parent. attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.housing_ad_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static HousingAdItemBinding bind(@NonNull View rootView) {
        int id;
        // Worked case: if both image and deadline are missing, the block breaks at the first check
        // with id still set to image. The exception names image, and deadline is never looked up.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.location;
            TextView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = R.id.address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.details;
            TextView details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }

            id = R.id.price;
            ObosTitleSubtitleView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.debt;
            ObosTitleSubtitleView debt = ViewBindings.findChildViewById(rootView, id);
            if (debt == null) {
                break missingId;
            }

            id = R.id.seniority;
            ObosTitleSubtitleView seniority = ViewBindings.findChildViewById(rootView, id);
            if (seniority == null) {
                break missingId;
            }

            id = R.id.deadline;
            ViewBomb deadline = ViewBindings.findChildViewById(rootView, id);
            if (deadline == null) {
                break missingId;
            }

            // All eight views were found. They are passed in the same order as the fields they
            // fill.
            return new HousingAdItemBinding((LinearLayout) rootView, image, location, address, details, price, debt, seniority, deadline);
        }
        // getResourceName gives the full package:type/entry name of the missing id, which is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
