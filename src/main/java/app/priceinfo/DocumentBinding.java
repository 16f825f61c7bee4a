/*
 * Ties the document row layout to typed view fields: inflate builds the view tree and hands its
 * root to bind, which looks up the icon and the name text and builds a binding only when both
 * exist. The root ConstraintLayout is never searched for, because it doubles as documentRow. A
 * binding holds direct references, so callers need no further findViewById calls.
 */
package app.priceinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of item_document.xml. */
public final class DocumentBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout documentRow;

    @NonNull
    public final ImageView iconDocument;

    @NonNull
    public final TextView tvDocumentName;

    /**
     * Private, so instances come only from bind, after every required view has been found.
     */
    private DocumentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout documentRow, @NonNull ImageView iconDocument, @NonNull TextView tvDocumentName) {
        this.rootView = rootView;
        this.documentRow = documentRow;
        this.iconDocument = iconDocument;
        this.tvDocumentName = tvDocumentName;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it; attaching happens
        // separately below, and when attachToParent is true the parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DocumentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon_document;
            ImageView iconDocument = ViewBindings.findChildViewById(rootView, id);
            if (iconDocument == null) {
                break missingId;
            }

            id = R.id.tv_document_name;
            TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
            if (tvDocumentName == null) {
                break missingId;
            }

            // The root is cast, not looked up: it serves as both the binding's root and
            // documentRow, and a root of any other class throws ClassCastException here.
            return new DocumentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, iconDocument, tvDocumentName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
