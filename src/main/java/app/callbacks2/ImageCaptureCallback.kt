/*
 * Receives the result of a shutter capture. On success with a saved Uri it switches the fragment's
 * views and loads the photo into the preview image with Glide. It then enables the attach button
 * with an ImageAttachClickListener for that Uri. On failure it shows a short snackbar.
 */
package app.callbacks2

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionCameraFragment

class ImageCaptureCallback(private val fragment: PreemptionCameraFragment) :
    ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        val savedUri = outputFileResults.savedUri
        // With a null Uri nothing changes, and the attach button stays as it was.
        if (savedUri != null) {
            fragment.toggleViews()
            fragment.binding?.let { b ->
                b.previewImage.apply {
                    Glide
                        .with(b.root)
                        .asDrawable()
                        .load(savedUri)
                        .into(this)
                }
            }
            fragment.binding?.attachButton?.isEnabled = true
            fragment.binding?.attachButton?.setOnClickListener(
                ImageAttachClickListener(
                    fragment,
                    savedUri
                )
            )
        }
    }

    override fun onError(exception: ImageCaptureException) {
        // Shows a fixed message, and the capture button is not re-enabled here.
        fragment.showSnackbar(
            fragment.view,
            "Kunne ikke ta bilde, pr\u00f8v igjen",
            Snackbar.LENGTH_SHORT,
            false
        )
    }
}
