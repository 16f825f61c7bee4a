/*
 * Binds the title_subtitle_view layout, a LinearLayout root with a subtitle and a title text view,
 * to an object with one final field per view. The inflate overloads inflate the resource and pass
 * the root to bind. bind finds both text views by id or throws, naming the first one it could not
 * find. The private constructor means bind is the only way to create an instance.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of title_subtitle_view.xml. */
public final class TitleSubtitleViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitleSubtitleViewSubtitle;

    @NonNull
    public final TextView tvTitleSubtitleViewTitle;

    /**
     * Private: only bind creates instances, and it does so after both lookups have succeeded.
     */
    private TitleSubtitleViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleSubtitleViewSubtitle, @NonNull TextView tvTitleSubtitleViewTitle) {
        this.rootView = rootView;
        this.tvTitleSubtitleViewSubtitle = tvTitleSubtitleViewSubtitle;
        this.tvTitleSubtitleViewTitle = tvTitleSubtitleViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleSubtitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleSubtitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent helps build the root's layout parameters. Adding the root to the parent is
        // left to the following lines, which need parent to be non-null.
        View root = inflater.inflate(R.layout.title_subtitle_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static TitleSubtitleViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The search covers the root's descendants but not the root itself. The result is cast
            // to TextView, so a view of another type with this id throws ClassCastException.
            id = R.id.tv_title_subtitle_view_subtitle;
            TextView tvTitleSubtitleViewSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSubtitleViewSubtitle == null) {
                break missingId;
            }

            // Checked second, so this id appears in the error only when the subtitle was found and
            // the title was not.
            id = R.id.tv_title_subtitle_view_title;
            TextView tvTitleSubtitleViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSubtitleViewTitle == null) {
                break missingId;
            }

            return new TitleSubtitleViewBinding((LinearLayout) rootView, tvTitleSubtitleViewSubtitle, tvTitleSubtitleViewTitle);
        }
        // The resource name, such as package:id/tv_title_subtitle_view_title, is appended to the
        // message so the failing layout can be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
