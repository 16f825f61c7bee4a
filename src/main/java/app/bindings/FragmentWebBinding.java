/*
 * Inflates the web layout and binds its ViewStateHandler and WebView into one object. inflate
 * leads to bind, which looks up handler and then webView and throws naming the first one missing,
 * so a binding returned by bind always holds both.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;
import no.talvevex.obosapp.views.viewstate.ViewStateHandler;

/** Binds the views of fragment_web.xml. */
public final class FragmentWebBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewStateHandler handler;

    @NonNull
    public final WebView webView;

    /**
     * Private, so every instance passes through bind's checks.
     */
    private FragmentWebBinding(@NonNull FrameLayout rootView, @NonNull ViewStateHandler handler, @NonNull WebView webView) {
        this.rootView = rootView;
        this.handler = handler;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller adds the returned FrameLayout root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps the result the layout root; with attachToParent true, the
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentWebBinding bind(@NonNull View rootView) {
        int id;
        // If handler is missing, id stays R.id.handler and webView is never looked up.
        missingId: {
            id = R.id.handler;
            ViewStateHandler handler = ViewBindings.findChildViewById(rootView, id);
            if (handler == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a FrameLayout, the type getRoot returns.
            return new FragmentWebBinding((FrameLayout) rootView, handler, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
