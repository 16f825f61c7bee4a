/*
 * Handles the shutter button. It disables the button, then asks the fragment's ImageCapture to
 * write a photo into the external MediaStore images collection, with the result delivered on the
 * main thread to ImageCaptureCallback.
 */
package app.callbacks2

import android.content.ContentValues
import android.provider.MediaStore
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionCameraFragment

class CaptureClickListener(private val fragment: PreemptionCameraFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // Disabling first blocks a second capture while one is pending, and nothing in this class
        // turns the button back on.
        fragment.binding?.captureButton?.isEnabled = false
        // imageCapture holds the ImageCapture use case. While it is null, nothing is captured
        // and the button stays disabled.
        fragment.imageCapture?.let { imageCapture ->
            imageCapture.takePicture(
                ImageCapture.OutputFileOptions.Builder(
                    fragment.requireActivity().contentResolver,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    ContentValues()
                ).build(),
                ContextCompat.getMainExecutor(fragment.requireActivity()),
                ImageCaptureCallback(fragment)
            )
        }
    }
}
