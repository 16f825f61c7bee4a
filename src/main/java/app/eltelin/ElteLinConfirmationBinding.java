/*
 * Holds typed references to the nine views of the confirmation layout plus its ConstraintLayout
 * root. inflate builds the view tree and passes it to bind, which looks each view up by id and
 * fails at the first one missing. As a result, a binding never holds a null view.
 */
package app.eltelin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of fragment_eltelin_confirmation.xml. */
public final class ElteLinConfirmationBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root it is given to ConstraintLayout, so any other root
     * type throws ClassCastException.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final ScrollView confirmationScroll;

    @NonNull
    public final TextView confirmationTitle;

    @NonNull
    public final TextView regardingText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final no.talvevex.obosapp.views.BulletPointView bulletOne;

    @NonNull
    public final no.talvevex.obosapp.views.BulletPointView bulletTwo;

    @NonNull
    public final no.talvevex.obosapp.views.BulletPointView bulletThree;

    @NonNull
    public final no.talvevex.obosapp.compose.components.ViewButton purchaseButton;

    /**
     * Private, so instances come only from bind after every view was found.
     */
    private ElteLinConfirmationBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull Button closeButton, @NonNull ScrollView confirmationScroll, @NonNull TextView confirmationTitle, @NonNull TextView regardingText, @NonNull TextView unitText, @NonNull no.talvevex.obosapp.views.BulletPointView bulletOne, @NonNull no.talvevex.obosapp.views.BulletPointView bulletTwo, @NonNull no.talvevex.obosapp.views.BulletPointView bulletThree, @NonNull no.talvevex.obosapp.compose.components.ViewButton purchaseButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.confirmationScroll = confirmationScroll;
        this.confirmationTitle = confirmationTitle;
        this.regardingText = regardingText;
        this.unitText = unitText;
        this.bulletOne = bulletOne;
        this.bulletTwo = bulletTwo;
        this.bulletThree = bulletThree;
        this.purchaseButton = purchaseButton;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ElteLinConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with no attach, so no parent layout params are applied to
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ElteLinConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so that bind receives the layout's own root,
        // not the parent. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_eltelin_confirmation, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must not be null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ElteLinConfirmationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id holding the view that was not
        // found. The checks run in the order below, so the first missing view in that order is the
        // one reported.
        missingId: {
            id = R.id.close_button;
            // findChildViewById searches the children of rootView, not rootView itself.
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.confirmation_scroll;
            ScrollView confirmationScroll = ViewBindings.findChildViewById(rootView, id);
            if (confirmationScroll == null) {
                break missingId;
            }

            id = R.id.confirmation_title;
            TextView confirmationTitle = ViewBindings.findChildViewById(rootView, id);
            if (confirmationTitle == null) {
                break missingId;
            }

            id = R.id.regarding_text;
            TextView regardingText = ViewBindings.findChildViewById(rootView, id);
            if (regardingText == null) {
                break missingId;
            }

            id = R.id.unit_text;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = R.id.bullet_one;
            no.talvevex.obosapp.views.BulletPointView bulletOne = ViewBindings.findChildViewById(rootView, id);
            if (bulletOne == null) {
                break missingId;
            }

            id = R.id.bullet_two;
            no.talvevex.obosapp.views.BulletPointView bulletTwo = ViewBindings.findChildViewById(rootView, id);
            if (bulletTwo == null) {
                break missingId;
            }

            id = R.id.bullet_three;
            no.talvevex.obosapp.views.BulletPointView bulletThree = ViewBindings.findChildViewById(rootView, id);
            if (bulletThree == null) {
                break missingId;
            }

            id = R.id.purchase_button;
            no.talvevex.obosapp.compose.components.ViewButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseButton == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded.
            return new ElteLinConfirmationBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, closeButton, confirmationScroll, confirmationTitle, regardingText, unitText, bulletOne, bulletTwo, bulletThree, purchaseButton);
        }
        // getResourceName gives the full name of the missing id, in the form package:id/unit_text
        // for a missing unit text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
