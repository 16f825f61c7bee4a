/*
 * Wraps the house change item layout in one object of typed view references: a header with a title
 * and an arrow, a content area with body text, and an external button. The two inflate overloads
 * create the view tree and pass its root to bind, which resolves six children in a fixed order and
 * only then calls the private constructor. The root ConstraintLayout is not searched for; it is
 * cast and stored twice, as rootView and as clPriceModelInfoRoot, so both fields refer to the same
 * view.
 */
package app.priceinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of house_change_item.xml. */
public final class HouseChangeItemBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which hands out the same instance as
     * clPriceModelInfoRoot.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPriceModelInfoRoot;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPriceModelInfoDropdownHeader;

    @NonNull
    public final TextView tvPriceModelHouseChangeTitle;

    @NonNull
    public final ImageView ivPriceModelInfoDropdownArrow;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPriceModelInfoDropdownContentView;

    @NonNull
    public final TextView tvPriceModelHouseChangeText;

    @NonNull
    public final no.talvevex.obosapp.compose.components.ViewButton btnPriceModelExternal;

    /**
     * Arguments are positional and several share a type, so their order must match the call in
     * bind; swapping the two TextViews would still compile and bind the wrong texts.
     */
    private HouseChangeItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout clPriceModelInfoRoot, @NonNull androidx.constraintlayout.widget.ConstraintLayout clPriceModelInfoDropdownHeader, @NonNull TextView tvPriceModelHouseChangeTitle, @NonNull ImageView ivPriceModelInfoDropdownArrow, @NonNull androidx.constraintlayout.widget.ConstraintLayout clPriceModelInfoDropdownContentView, @NonNull TextView tvPriceModelHouseChangeText, @NonNull no.talvevex.obosapp.compose.components.ViewButton btnPriceModelExternal) {
        this.rootView = rootView;
        this.clPriceModelInfoRoot = clPriceModelInfoRoot;
        this.clPriceModelInfoDropdownHeader = clPriceModelInfoDropdownHeader;
        this.tvPriceModelHouseChangeTitle = tvPriceModelHouseChangeTitle;
        this.ivPriceModelInfoDropdownArrow = ivPriceModelInfoDropdownArrow;
        this.clPriceModelInfoDropdownContentView = clPriceModelInfoDropdownContentView;
        this.tvPriceModelHouseChangeText = tvPriceModelHouseChangeText;
        this.btnPriceModelExternal = btnPriceModelExternal;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HouseChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach, so the root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HouseChangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by hand rather than by the inflater; the parent still supplies
        // layout params, and a true flag with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.house_change_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static HouseChangeItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming exactly the view
        // that was not found; for example, if the arrow is absent, id holds
        // R.id.ivPriceModelInfoDropdownArrow when control leaves the block.
        missingId: {
            id = R.id.clPriceModelInfoDropdownHeader;
            // findChildViewById is generic, so a view found under this id with another class
            // throws ClassCastException at this assignment instead of yielding null.
            androidx.constraintlayout.widget.ConstraintLayout clPriceModelInfoDropdownHeader = ViewBindings.findChildViewById(rootView, id);
            if (clPriceModelInfoDropdownHeader == null) {
                break missingId;
            }

            id = R.id.tvPriceModelHouseChangeTitle;
            TextView tvPriceModelHouseChangeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceModelHouseChangeTitle == null) {
                break missingId;
            }

            id = R.id.ivPriceModelInfoDropdownArrow;
            ImageView ivPriceModelInfoDropdownArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivPriceModelInfoDropdownArrow == null) {
                break missingId;
            }

            id = R.id.clPriceModelInfoDropdownContentView;
            androidx.constraintlayout.widget.ConstraintLayout clPriceModelInfoDropdownContentView = ViewBindings.findChildViewById(rootView, id);
            if (clPriceModelInfoDropdownContentView == null) {
                break missingId;
            }

            id = R.id.tvPriceModelHouseChangeText;
            TextView tvPriceModelHouseChangeText = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceModelHouseChangeText == null) {
                break missingId;
            }

            id = R.id.btnPriceModelExternal;
            no.talvevex.obosapp.compose.components.ViewButton btnPriceModelExternal = ViewBindings.findChildViewById(rootView, id);
            if (btnPriceModelExternal == null) {
                break missingId;
            }

            return new HouseChangeItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, clPriceModelInfoDropdownHeader, tvPriceModelHouseChangeTitle, ivPriceModelInfoDropdownArrow, clPriceModelInfoDropdownContentView, tvPriceModelHouseChangeText, btnPriceModelExternal);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
