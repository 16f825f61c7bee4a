/*
 * Holds the views of a sales card under a root ConstraintLayout, each stored as passed to the
 * constructor. Three rows appear twice, as a LinearLayout and as a TextView with the same stem, so
 * a caller can act on a row and on its text separately.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import no.talvevex.obosapp.compose.components.ViewButton;

/** The views of sales_card.xml, found by the adapter that shows them. */
public final class SalesCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewButton btnZallaTraEventCta;

    @NonNull
    public final ViewButton btnZallaTraSalesMeetingOpenMap;

    @NonNull
    public final ViewButton btnSalesCardCta;

    /**
     * A second ConstraintLayout besides rootView; getRoot returns rootView, not this field.
     */
    @NonNull
    public final ConstraintLayout clSalesCard;

    @NonNull
    public final LinearLayout llPointOfTime;

    @NonNull
    public final LinearLayout llPreemptionDeadline;

    @NonNull
    public final LinearLayout llSalesMeetingLocation;

    @NonNull
    public final TextView tvPointOfTime;

    @NonNull
    public final TextView tvPreemptionDeadline;

    /**
     * Has no LinearLayout with the same stem here, unlike the point-of-time, preemption-deadline
     * and location texts.
     */
    @NonNull
    public final TextView tvSalesMeetingDoorsOpen;

    @NonNull
    public final TextView tvSalesMeetingLocation;

    @NonNull
    public final TextView tvSalesTitle;

    /**
     * Takes the views by position. The three ViewButtons share one type, and so do the three
     * LinearLayouts, so two swapped arguments still compile and bind the wrong view to a field.
     */
    public SalesCardBinding(@NonNull ConstraintLayout rootView, @NonNull ViewButton btnZallaTraEventCta, @NonNull ViewButton btnZallaTraSalesMeetingOpenMap, @NonNull ViewButton btnSalesCardCta, @NonNull ConstraintLayout clSalesCard, @NonNull LinearLayout llPointOfTime, @NonNull LinearLayout llPreemptionDeadline, @NonNull LinearLayout llSalesMeetingLocation, @NonNull TextView tvPointOfTime, @NonNull TextView tvPreemptionDeadline, @NonNull TextView tvSalesMeetingDoorsOpen, @NonNull TextView tvSalesMeetingLocation, @NonNull TextView tvSalesTitle) {
        this.rootView = rootView;
        this.btnZallaTraEventCta = btnZallaTraEventCta;
        this.btnZallaTraSalesMeetingOpenMap = btnZallaTraSalesMeetingOpenMap;
        this.btnSalesCardCta = btnSalesCardCta;
        this.clSalesCard = clSalesCard;
        this.llPointOfTime = llPointOfTime;
        this.llPreemptionDeadline = llPreemptionDeadline;
        this.llSalesMeetingLocation = llSalesMeetingLocation;
        this.tvPointOfTime = tvPointOfTime;
        this.tvPreemptionDeadline = tvPreemptionDeadline;
        this.tvSalesMeetingDoorsOpen = tvSalesMeetingDoorsOpen;
        this.tvSalesMeetingLocation = tvSalesMeetingLocation;
        this.tvSalesTitle = tvSalesTitle;
    }

    /**
     * Returns rootView as a ConstraintLayout, narrowing ViewBinding's return type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
