/*
 * Binds the regular_item row: an image, a LinearLayout paired with its own TextView, four more
 * TextViews and three badge ImageViews, all under a LinearLayout root. inflate creates the row and
 * calls bind, which resolves the ten child views in a fixed order and stops at the first missing
 * one. The private constructor means every instance comes from bind with all ten references
 * non-null.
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

/** Binds the views of regular_item.xml. */
public final class RegularItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivZallaTraListItem;

    /**
     * Typed LinearLayout, so the view with this ID must be a LinearLayout. The text view is a
     * separate field, tvZallaTraListItemBombText.
     */
    @NonNull
    public final LinearLayout tvZallaTraListItemBomb;

    @NonNull
    public final TextView tvZallaTraListItemBombText;

    @NonNull
    public final TextView tvZallaTraListItemName;

    @NonNull
    public final TextView tvZallaTraListItemMovingInfo;

    @NonNull
    public final TextView tvZallaTraListItemPrice;

    @NonNull
    public final TextView tvZallaTraListItemNumberOfAppartments;

    @NonNull
    public final ImageView ivZallaTraBadgeLivingStart;

    @NonNull
    public final ImageView ivZallaTraBadgePartOwn;

    @NonNull
    public final ImageView ivZallaTraBadgeAppSwap;

    /**
     * Private and takes eleven views by position. The argument order must match bind's final call,
     * since several parameters share a type and a swap would still compile.
     */
    private RegularItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivZallaTraListItem, @NonNull LinearLayout tvZallaTraListItemBomb, @NonNull TextView tvZallaTraListItemBombText, @NonNull TextView tvZallaTraListItemName, @NonNull TextView tvZallaTraListItemMovingInfo, @NonNull TextView tvZallaTraListItemPrice, @NonNull TextView tvZallaTraListItemNumberOfAppartments, @NonNull ImageView ivZallaTraBadgeLivingStart, @NonNull ImageView ivZallaTraBadgePartOwn, @NonNull ImageView ivZallaTraBadgeAppSwap) {
        this.rootView = rootView;
        this.ivZallaTraListItem = ivZallaTraListItem;
        this.tvZallaTraListItemBomb = tvZallaTraListItemBomb;
        this.tvZallaTraListItemBombText = tvZallaTraListItemBombText;
        this.tvZallaTraListItemName = tvZallaTraListItemName;
        this.tvZallaTraListItemMovingInfo = tvZallaTraListItemMovingInfo;
        this.tvZallaTraListItemPrice = tvZallaTraListItemPrice;
        this.tvZallaTraListItemNumberOfAppartments = tvZallaTraListItemNumberOfAppartments;
        this.ivZallaTraBadgeLivingStart = ivZallaTraBadgeLivingStart;
        this.ivZallaTraBadgePartOwn = ivZallaTraBadgePartOwn;
        this.ivZallaTraBadgeAppSwap = ivZallaTraBadgeAppSwap;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegularItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegularItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent only supplying layout params. The row is added to parent
        // explicitly only if attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.regular_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static RegularItemBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. Because each step overwrites it before
        // searching, a break leaves it at the first missing view: if the first nine exist and the
        // last badge does not, the message names iv_zalla_tra_badge_app_swap.
        int id;
        missingId: {
            // Lookups run in the order the fields are declared, which fixes which ID is reported
            // when several are missing.
            id = R.id.iv_zalla_tra_list_item;
            ImageView ivZallaTraListItem = ViewBindings.findChildViewById(rootView, id);
            if (ivZallaTraListItem == null) {
                break missingId;
            }

            // findChildViewById is generic, so the cast to LinearLayout happens at this
            // assignment. A view of another class with this ID throws ClassCastException rather
            // than breaking out.
            id = R.id.tv_zalla_tra_list_item_bomb;
            LinearLayout tvZallaTraListItemBomb = ViewBindings.findChildViewById(rootView, id);
            if (tvZallaTraListItemBomb == null) {
                break missingId;
            }

            id = R.id.tv_zalla_tra_list_item_bomb_text;
            TextView tvZallaTraListItemBombText = ViewBindings.findChildViewById(rootView, id);
            if (tvZallaTraListItemBombText == null) {
                break missingId;
            }

            id = R.id.tv_zalla_tra_list_item_name;
            TextView tvZallaTraListItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvZallaTraListItemName == null) {
                break missingId;
            }

            id = R.id.tv_zalla_tra_list_item_moving_info;
            TextView tvZallaTraListItemMovingInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvZallaTraListItemMovingInfo == null) {
                break missingId;
            }

            id = R.id.tv_zalla_tra_list_item_price;
            TextView tvZallaTraListItemPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvZallaTraListItemPrice == null) {
                break missingId;
            }

            id = R.id.tv_zalla_tra_list_item_number_of_appartments;
            TextView tvZallaTraListItemNumberOfAppartments = ViewBindings.findChildViewById(rootView, id);
            if (tvZallaTraListItemNumberOfAppartments == null) {
                break missingId;
            }

            id = R.id.iv_zalla_tra_badge_living_start;
            ImageView ivZallaTraBadgeLivingStart = ViewBindings.findChildViewById(rootView, id);
            if (ivZallaTraBadgeLivingStart == null) {
                break missingId;
            }

            id = R.id.iv_zalla_tra_badge_part_own;
            ImageView ivZallaTraBadgePartOwn = ViewBindings.findChildViewById(rootView, id);
            if (ivZallaTraBadgePartOwn == null) {
                break missingId;
            }

            id = R.id.iv_zalla_tra_badge_app_swap;
            ImageView ivZallaTraBadgeAppSwap = ViewBindings.findChildViewById(rootView, id);
            if (ivZallaTraBadgeAppSwap == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, after all lookups succeed, so a root of
            // another type is reported only once every child has been found.
            return new RegularItemBinding((LinearLayout) rootView, ivZallaTraListItem, tvZallaTraListItemBomb, tvZallaTraListItemBombText, tvZallaTraListItemName, tvZallaTraListItemMovingInfo, tvZallaTraListItemPrice, tvZallaTraListItemNumberOfAppartments, ivZallaTraBadgeLivingStart, ivZallaTraBadgePartOwn, ivZallaTraBadgeAppSwap);
        }
        // Only reached via break. The numeric ID is turned back into its resource name for a
        // readable NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
