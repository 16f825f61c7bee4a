/*
 * Binds a back-camera preview and a still-capture use case to the camera fragment's lifecycle. The
 * capture use case is stored on the fragment for later shutter clicks.
 */
package app.callbacks2

import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionCameraFragment

class CameraStartRunnable(
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    val fragment: PreemptionCameraFragment
) : Runnable {

    override fun run() {
        // get() blocks until the future completes and sits outside the try, so a failed future
        // throws out of run instead of being logged.
        val cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder().build()

        fragment.imageCapture = ImageCapture.Builder().build()

        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        try {
            // Unbinding first clears any earlier use cases before the new pair is bound.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(fragment, cameraSelector, preview, fragment.imageCapture)
            preview.setSurfaceProvider(fragment.binding?.previewView?.surfaceProvider)
        } catch (e: Exception) {
            Log.e("CameraLogger", e.toString())
        }
    }
}
