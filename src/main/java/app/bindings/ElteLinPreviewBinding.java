/*
 * Holds a CardView root and three child views that are passed in already found; the class has no
 * inflate or bind step of its own, so it checks nothing, and getRoot returns the card unchanged.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The views of item_sales_assignment_preview.xml, found by the adapter that shows them. */
public final class ElteLinPreviewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final RecyclerView attributesList;

    @NonNull
    public final TextView tvElteLinBomb;

    @NonNull
    public final TextView unitNumberText;

    public ElteLinPreviewBinding(@NonNull CardView rootView, @NonNull RecyclerView attributesList, @NonNull TextView tvElteLinBomb, @NonNull TextView unitNumberText) {
        this.rootView = rootView;
        this.attributesList = attributesList;
        this.tvElteLinBomb = tvElteLinBomb;
        this.unitNumberText = unitNumberText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
