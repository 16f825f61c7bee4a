/*
 * Pairs two HousingUnitAttributeView references as a ViewBinding whose root is the area view
 * itself, so getRoot returns that view rather than a parent container.
 */
package app.bindings;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import no.talvevex.obosapp.views.HousingUnitAttributeView;

public final class HousingAttributesBinding implements ViewBinding {
    public final HousingUnitAttributeView area;
    public final HousingUnitAttributeView rooms;

    public HousingAttributesBinding(final HousingUnitAttributeView area, final HousingUnitAttributeView rooms) {
        this.area = area;
        this.rooms = rooms;
    }

    @Override
    public View getRoot() {
        return this.area;
    }
}
