/*
 * Gives typed access to the price model item layout: a FrameLayout root holding header, content,
 * bottom and footer sections, labelled rows, value texts, a slider, an icon and an action button.
 * inflate builds the tree and passes its root to bind. bind resolves all twenty-three children one
 * after another and calls the private constructor only when every lookup has succeeded. The root
 * has no field of its own besides rootView and is reachable only through getRoot.
 */
package app.priceinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of item_price_model.xml. */
public final class PriceModelBinding implements ViewBinding {
    /**
     * Only the root is private; getRoot returns it typed as FrameLayout, so callers need no cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

    @NonNull
    public final no.talvevex.obosapp.views.ObosTitleSubtitleView rowThree;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Typed as the Material Slider so callers can use its value and listener API without a cast.
     */
    @NonNull
    public final com.google.android.material.slider.Slider valueSlider;

    @NonNull
    public final TextView valueFour;

    @NonNull
    public final TextView valueTwo;

    @NonNull
    public final no.talvevex.obosapp.views.ObosTitleSubtitleView titleRow;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final no.talvevex.obosapp.views.ObosTitleSubtitleView subtitleRow;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final no.talvevex.obosapp.views.ObosTitleSubtitleView rowTwo;

    @NonNull
    public final TextView captionTwo;

    @NonNull
    public final no.talvevex.obosapp.views.ObosTitleSubtitleView rowFour;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final no.talvevex.obosapp.views.ObosTitleSubtitleView rowFive;

    @NonNull
    public final TextView valueThree;

    @NonNull
    public final no.talvevex.obosapp.views.ObosTitleSubtitleView rowOne;

    @NonNull
    public final TextView captionOne;

    @NonNull
    public final no.talvevex.obosapp.compose.components.ViewButton actionButton;

    /**
     * Twenty-four positional arguments, many of the same type: a TextView or row passed out of
     * order would compile and silently land in the wrong field, so this list must follow the call
     * at the end of bind.
     */
    private PriceModelBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout bottomLayout, @NonNull no.talvevex.obosapp.views.ObosTitleSubtitleView rowThree, @NonNull ImageView iconImage, @NonNull LinearLayout footerLayout, @NonNull TextView valueText, @NonNull LinearLayout headerLayout, @NonNull com.google.android.material.slider.Slider valueSlider, @NonNull TextView valueFour, @NonNull TextView valueTwo, @NonNull no.talvevex.obosapp.views.ObosTitleSubtitleView titleRow, @NonNull TextView labelTwo, @NonNull no.talvevex.obosapp.views.ObosTitleSubtitleView subtitleRow, @NonNull TextView labelOne, @NonNull no.talvevex.obosapp.views.ObosTitleSubtitleView rowTwo, @NonNull TextView captionTwo, @NonNull no.talvevex.obosapp.views.ObosTitleSubtitleView rowFour, @NonNull TextView valueOne, @NonNull no.talvevex.obosapp.views.ObosTitleSubtitleView rowFive, @NonNull TextView valueThree, @NonNull no.talvevex.obosapp.views.ObosTitleSubtitleView rowOne, @NonNull TextView captionOne, @NonNull no.talvevex.obosapp.compose.components.ViewButton actionButton) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.rowThree = rowThree;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.valueText = valueText;
        this.headerLayout = headerLayout;
        this.valueSlider = valueSlider;
        this.valueFour = valueFour;
        this.valueTwo = valueTwo;
        this.titleRow = titleRow;
        this.labelTwo = labelTwo;
        this.subtitleRow = subtitleRow;
        this.labelOne = labelOne;
        this.rowTwo = rowTwo;
        this.captionTwo = captionTwo;
        this.rowFour = rowFour;
        this.valueOne = valueOne;
        this.rowFive = rowFive;
        this.valueThree = valueThree;
        this.rowOne = rowOne;
        this.captionOne = captionOne;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the cast root itself, the same object that was passed to bind or created by
        // inflate.
        return rootView;
    }

    @NonNull
    public static PriceModelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the layout params written on the root in the XML are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PriceModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; attaching is done with addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_price_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws with the root already
        // added to the parent.
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static PriceModelBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so breaking out of the labelled block leaves it on
        // the failed lookup; if value_slider is absent, the fifteen lookups after it never run and
        // id still holds R.id.value_slider.
        missingId: {
            id = R.id.content_layout;
            // The lookup order differs from the field order above, and only the first missing id
            // is reported, so when several views are absent, adding one may only reveal the next.
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            androidx.constraintlayout.widget.ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.row_three;
            // The row class is whatever is declared for this id; a view of another class throws
            // ClassCastException here instead of breaking to the message.
            no.talvevex.obosapp.views.ObosTitleSubtitleView rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.value_slider;
            com.google.android.material.slider.Slider valueSlider = ViewBindings.findChildViewById(rootView, id);
            if (valueSlider == null) {
                break missingId;
            }

            id = R.id.value_four;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, so an id set on the FrameLayout would not be found.
            TextView valueFour = ViewBindings.findChildViewById(rootView, id);
            if (valueFour == null) {
                break missingId;
            }

            id = R.id.value_two;
            TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = R.id.title_row;
            no.talvevex.obosapp.views.ObosTitleSubtitleView titleRow = ViewBindings.findChildViewById(rootView, id);
            if (titleRow == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.subtitle_row;
            no.talvevex.obosapp.views.ObosTitleSubtitleView subtitleRow = ViewBindings.findChildViewById(rootView, id);
            if (subtitleRow == null) {
                break missingId;
            }

            id = R.id.label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.row_two;
            no.talvevex.obosapp.views.ObosTitleSubtitleView rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.caption_two;
            TextView captionTwo = ViewBindings.findChildViewById(rootView, id);
            if (captionTwo == null) {
                break missingId;
            }

            id = R.id.row_four;
            no.talvevex.obosapp.views.ObosTitleSubtitleView rowFour = ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            id = R.id.value_one;
            TextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = R.id.row_five;
            no.talvevex.obosapp.views.ObosTitleSubtitleView rowFive = ViewBindings.findChildViewById(rootView, id);
            if (rowFive == null) {
                break missingId;
            }

            id = R.id.value_three;
            TextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = R.id.row_one;
            no.talvevex.obosapp.views.ObosTitleSubtitleView rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.caption_one;
            TextView captionOne = ViewBindings.findChildViewById(rootView, id);
            if (captionOne == null) {
                break missingId;
            }

            id = R.id.action_button;
            // Last lookup; reaching the next line means all twenty-three children were found.
            no.talvevex.obosapp.compose.components.ViewButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The root is cast unconditionally, so a layout whose root is not a FrameLayout fails
            // with ClassCastException even when every child exists.
            return new PriceModelBinding((FrameLayout) rootView, contentLayout, bottomLayout, rowThree, iconImage, footerLayout, valueText, headerLayout, valueSlider, valueFour, valueTwo, titleRow, labelTwo, subtitleRow, labelOne, rowTwo, captionTwo, rowFour, valueOne, rowFive, valueThree, rowOne, captionOne, actionButton);
        }
        // Runs only after a break; getResourceName gives the id's package:type/name text, and
        // would itself throw Resources.NotFoundException for an id these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
