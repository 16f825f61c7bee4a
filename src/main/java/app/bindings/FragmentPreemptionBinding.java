/*
 * Inflates the preemption screen layout and collects its thirteen child views into one object, one
 * of them an included toolbar bound as its own ToolbarAddressBinding. inflate creates the view
 * tree and hands its root to bind. bind looks the children up in a fixed order, stops at the first
 * one missing and throws naming its ID. Only when all of them are found does it call the
 * constructor, so a binding returned by bind has every field set.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;
import no.talvevex.obosapp.compose.components.ViewBulletPoint;
import no.talvevex.obosapp.compose.components.ViewButton;
import no.talvevex.obosapp.compose.components.ViewCard;
import no.talvevex.obosapp.compose.components.ViewCardInformation;
import no.talvevex.obosapp.compose.components.ViewServiceMessage;
import no.talvevex.obosapp.views.UnderlinedTextView;

/** Binds the views of fragment_preemption.xml. */
public final class FragmentPreemptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a single view but the binding of the included toolbar layout, so the toolbar's own views
     * are reached through this object.
     */
    @NonNull
    public final ToolbarAddressBinding toolbar;

    @NonNull
    public final ViewServiceMessage serviceMessage;

    @NonNull
    public final ViewCardInformation information;

    @NonNull
    public final ViewCard card1;

    @NonNull
    public final ViewCard card;

    @NonNull
    public final UnderlinedTextView underlinedText;

    /**
     * bulletPoint1 to bulletPoint5 each need their own ID in the layout; a layout with fewer than
     * five fails at the first one absent.
     */
    @NonNull
    public final ViewBulletPoint bulletPoint1;

    @NonNull
    public final ViewBulletPoint bulletPoint2;

    @NonNull
    public final ViewBulletPoint bulletPoint3;

    @NonNull
    public final ViewBulletPoint bulletPoint4;

    @NonNull
    public final ViewBulletPoint bulletPoint5;

    @NonNull
    public final ViewButton button;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentPreemptionBinding(@NonNull LinearLayout rootView, @NonNull ToolbarAddressBinding toolbar, @NonNull ViewServiceMessage serviceMessage, @NonNull ViewCardInformation information, @NonNull ViewCard card1, @NonNull ViewCard card, @NonNull UnderlinedTextView underlinedText, @NonNull ViewBulletPoint bulletPoint1, @NonNull ViewBulletPoint bulletPoint2, @NonNull ViewBulletPoint bulletPoint3, @NonNull ViewBulletPoint bulletPoint4, @NonNull ViewBulletPoint bulletPoint5, @NonNull ViewButton button, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.serviceMessage = serviceMessage;
        this.information = information;
        this.card1 = card1;
        this.card = card;
        this.underlinedText = underlinedText;
        this.bulletPoint1 = bulletPoint1;
        this.bulletPoint2 = bulletPoint2;
        this.bulletPoint3 = bulletPoint3;
        this.bulletPoint4 = bulletPoint4;
        this.bulletPoint5 = bulletPoint5;
        this.button = button;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreemptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent and no attaching, leaving the caller to add the root to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreemptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root rather than the parent; the
        // parent, when given, still supplies layout params, and addView needs it non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_preemption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentPreemptionBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so when a check breaks out, id still names the
        // missing view; e.g. if card is absent, card1 has already been found and the message ends
        // in package:id/card.
        missingId: {
            id = R.id.toolbar;
            // Found as a plain View because the include is bound by ToolbarAddressBinding.bind
            // rather than stored itself.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // Only the include's root is checked here; the views inside it are left to
            // ToolbarAddressBinding.bind.
            ToolbarAddressBinding toolbar = ToolbarAddressBinding.bind(toolbarView);

            id = R.id.serviceMessage;
            ViewServiceMessage serviceMessage = ViewBindings.findChildViewById(rootView, id);
            if (serviceMessage == null) {
                break missingId;
            }

            id = R.id.information;
            ViewCardInformation information = ViewBindings.findChildViewById(rootView, id);
            if (information == null) {
                break missingId;
            }

            id = R.id.card1;
            ViewCard card1 = ViewBindings.findChildViewById(rootView, id);
            if (card1 == null) {
                break missingId;
            }

            id = R.id.card;
            ViewCard card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.underlinedText;
            UnderlinedTextView underlinedText = ViewBindings.findChildViewById(rootView, id);
            if (underlinedText == null) {
                break missingId;
            }

            id = R.id.bulletPoint1;
            ViewBulletPoint bulletPoint1 = ViewBindings.findChildViewById(rootView, id);
            if (bulletPoint1 == null) {
                break missingId;
            }

            id = R.id.bulletPoint2;
            ViewBulletPoint bulletPoint2 = ViewBindings.findChildViewById(rootView, id);
            if (bulletPoint2 == null) {
                break missingId;
            }

            id = R.id.bulletPoint3;
            ViewBulletPoint bulletPoint3 = ViewBindings.findChildViewById(rootView, id);
            if (bulletPoint3 == null) {
                break missingId;
            }

            id = R.id.bulletPoint4;
            ViewBulletPoint bulletPoint4 = ViewBindings.findChildViewById(rootView, id);
            if (bulletPoint4 == null) {
                break missingId;
            }

            id = R.id.bulletPoint5;
            ViewBulletPoint bulletPoint5 = ViewBindings.findChildViewById(rootView, id);
            if (bulletPoint5 == null) {
                break missingId;
            }

            id = R.id.button;
            ViewButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the cast requires the layout root
            // to be a LinearLayout.
            return new FragmentPreemptionBinding((LinearLayout) rootView, toolbar, serviceMessage, information, card1, card, underlinedText, bulletPoint1, bulletPoint2, bulletPoint3, bulletPoint4, bulletPoint5, button, recyclerView);
        }
        // getResourceName turns the int ID into its package:type/name form, so the message shows
        // which view is missing instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
