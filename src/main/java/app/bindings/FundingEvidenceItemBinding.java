/*
 * Gives typed access to the title text and delete icon of one funding evidence row, each found
 * once in an inflated view tree. Callers either go through inflate, which creates the tree and
 * passes it to bind, or hand an existing tree straight to bind. bind checks each required view
 * before building the instance. After that, the instance only holds references into that one tree.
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

/** Binds the views of funding_evidence_item.xml. */
public final class FundingEvidenceItemBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot. bind casts the tree's root to LinearLayout, so a
     * layout with another root type throws ClassCastException there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView deleteIcon;

    public FundingEvidenceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageView deleteIcon) {
        this.rootView = rootView;
        this.title = title;
        this.deleteIcon = deleteIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FundingEvidenceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FundingEvidenceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the row's own root rather than parent, so
        // bind receives the row while parent still supplies layout params. attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.funding_evidence_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FundingEvidenceItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id currently being looked up. After a break it therefore names the
        // first missing view in lookup order: title if both are absent, deleteIcon if only it is.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.deleteIcon;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            return new FundingEvidenceItemBinding((LinearLayout) rootView, title, deleteIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
