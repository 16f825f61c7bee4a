/*
 * Holds the views of the sales assignments filter sheet under a root ConstraintLayout, each stored
 * as passed to the constructor with no lookup or check. Included sections arrive as their own
 * bindings (two PlainViewBinding, three IncludedCardBinding and one PriceFilterBinding), so their
 * inner views are reached through those fields.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.bindings.IncludedCardBinding;
import app.bindings.PlainViewBinding;
import app.bindings.PriceFilterBinding;
import no.talvevex.obosapp.compose.components.ViewButton;

/** The views of sales_assignments_filter.xml, found by the sheet that shows them. */
public final class SalesAssignmentsFilterBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final ViewButton viewButton;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final PlainViewBinding firstPlain;

    @NonNull
    public final PlainViewBinding secondPlain;

    @NonNull
    public final IncludedCardBinding firstCard;

    @NonNull
    public final IncludedCardBinding secondCard;

    @NonNull
    public final IncludedCardBinding thirdCard;

    @NonNull
    public final PriceFilterBinding priceFilter;

    public SalesAssignmentsFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull ViewButton viewButton, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull PlainViewBinding firstPlain, @NonNull PlainViewBinding secondPlain, @NonNull IncludedCardBinding firstCard, @NonNull IncludedCardBinding secondCard, @NonNull IncludedCardBinding thirdCard, @NonNull PriceFilterBinding priceFilter) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.viewButton = viewButton;
        this.constraintLayout = constraintLayout;
        this.textView = textView;
        this.firstPlain = firstPlain;
        this.secondPlain = secondPlain;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.priceFilter = priceFilter;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
