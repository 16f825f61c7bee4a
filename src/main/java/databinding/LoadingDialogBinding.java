/*
 * Holds the loading dialog's root layout and its loading text. It has only a constructor and
 * getRoot, with no inflate or bind. Whoever creates it must find both views and pass them in; the
 * constructor checks neither.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/** The views of loading_dialog.xml, found by the loading dialog itself. */
public final class LoadingDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView loadingText;

    public LoadingDialogBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView loadingText) {
        this.rootView = rootView;
        this.loadingText = loadingText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
