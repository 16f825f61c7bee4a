/*
 * Holds the camera layout's root FrameLayout and seven views under it: a FrameLayout, a
 * LinearLayout, a CameraX PreviewView, an ImageView and three Buttons. inflate builds
 * R.layout.fragment_preemption_camera and passes its root to bind. bind finds the seven children
 * by id in a fixed order, then casts the root and constructs the binding. Unlike the housing
 * bindings, every child here is a plain view and none is wrapped in a nested binding.
 */
package no.talvevex.obosapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of fragment_preemption_camera.xml. */
public final class FragmentPreemptionCameraBinding implements ViewBinding {
    /**
     * The root is itself a FrameLayout, distinct from primaryLayout, which is a child found by id
     * in bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout primaryLayout;

    /**
     * A CameraX PreviewView. The binding only holds the reference; attaching any camera preview to
     * it is left to code that uses the binding.
     */
    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final Button captureButton;

    @NonNull
    public final LinearLayout secondaryLayout;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final Button iconButton;

    @NonNull
    public final Button attachButton;

    /**
     * Public and unchecked: it stores the eight arguments as given. Direct callers skip bind's
     * lookups, and since three parameters are Buttons, swapping them still compiles.
     */
    public FragmentPreemptionCameraBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout primaryLayout, @NonNull PreviewView previewView, @NonNull Button captureButton, @NonNull LinearLayout secondaryLayout, @NonNull ImageView previewImage, @NonNull Button iconButton, @NonNull Button attachButton) {
        this.rootView = rootView;
        this.primaryLayout = primaryLayout;
        this.previewView = previewView;
        this.captureButton = captureButton;
        this.secondaryLayout = secondaryLayout;
        this.previewImage = previewImage;
        this.iconButton = iconButton;
        this.attachButton = attachButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreemptionCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreemptionCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false so it returns the layout's own root. attachToParent true with a
        // null parent then throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_preemption_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentPreemptionCameraBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so a root with none of the seven children reports primaryLayout.
            id = R.id.primaryLayout;
            FrameLayout primaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (primaryLayout == null) {
                break missingId;
            }

            id = R.id.previewView;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.captureButton;
            // captureButton, iconButton and attachButton are all declared as Button. Each id must
            // belong to a Button or subclass, or the implicit cast fails with ClassCastException.
            Button captureButton = ViewBindings.findChildViewById(rootView, id);
            if (captureButton == null) {
                break missingId;
            }

            id = R.id.secondaryLayout;
            LinearLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondaryLayout == null) {
                break missingId;
            }

            id = R.id.previewImage;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.iconButton;
            Button iconButton = ViewBindings.findChildViewById(rootView, id);
            if (iconButton == null) {
                break missingId;
            }

            id = R.id.attachButton;
            Button attachButton = ViewBindings.findChildViewById(rootView, id);
            if (attachButton == null) {
                break missingId;
            }

            // The cast to FrameLayout runs only after all seven lookups succeed. A root of another
            // type gives ClassCastException instead of a binding.
            return new FragmentPreemptionCameraBinding((FrameLayout) rootView, primaryLayout, previewView, captureButton, secondaryLayout, previewImage, iconButton, attachButton);
        }
        // With captureButton absent, id held R.id.captureButton at the break, so the message ends
        // in ":id/captureButton". An id unknown to the resources makes getResourceName throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
