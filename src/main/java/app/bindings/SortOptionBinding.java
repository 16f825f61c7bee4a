/*
 * Binds one sort_option row, a LinearLayout holding a TextView label and a RadioButton. inflate
 * creates the row, and bind looks up tv_sort_option then radio_button, returning a binding only
 * when both are present.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of sort_option.xml. */
public final class SortOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSortOption;

    @NonNull
    public final RadioButton radioButton;

    /**
     * Private, so every instance comes from bind with both views checked non-null.
     */
    private SortOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSortOption, @NonNull RadioButton radioButton) {
        this.rootView = rootView;
        this.tvSortOption = tvSortOption;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SortOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the row itself, with parent
        // only supplying layout params. The row joins parent through addView when requested, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.sort_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static SortOptionBinding bind(@NonNull View rootView) {
        // Set before each lookup. If radio_button is missing while tv_sort_option exists, id still
        // equals R.id.radio_button at the break, and the thrown message names it.
        int id;
        missingId: {
            id = R.id.tv_sort_option;
            TextView tvSortOption = ViewBindings.findChildViewById(rootView, id);
            if (tvSortOption == null) {
                break missingId;
            }

            id = R.id.radio_button;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            return new SortOptionBinding((LinearLayout) rootView, tvSortOption, radioButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
