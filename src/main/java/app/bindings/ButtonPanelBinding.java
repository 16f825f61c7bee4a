package app.bindings;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import no.talvevex.obosapp.views.obosbutton.ObosButton;

/**
 * Holds a FrameLayout root with one ObosButton and three LinearLayout rows. Callers build it
 * directly from views they already hold.
 */
public final class ButtonPanelBinding implements ViewBinding {
    public final ObosButton actionButton;
    public final FrameLayout containerLayout;
    public final LinearLayout rowHorizontal1;
    public final LinearLayout rowHorizontal2;
    public final LinearLayout rowVertical1;

    /**
     * rowVertical1 comes before both horizontal rows here, unlike the field order. All three are
     * LinearLayouts, so a misordered call still compiles.
     */
    public ButtonPanelBinding(
        final FrameLayout containerLayout,
        final ObosButton actionButton,
        final LinearLayout rowVertical1,
        final LinearLayout rowHorizontal1,
        final LinearLayout rowHorizontal2
    ) {
        this.containerLayout = containerLayout;
        this.actionButton = actionButton;
        this.rowVertical1 = rowVertical1;
        this.rowHorizontal1 = rowHorizontal1;
        this.rowHorizontal2 = rowHorizontal2;
    }

    @Override
    public View getRoot() {
        return this.containerLayout;
    }
}
