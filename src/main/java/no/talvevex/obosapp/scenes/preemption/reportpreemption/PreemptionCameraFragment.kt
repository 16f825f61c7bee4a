/*
 * Runs the camera step of the preemption report flow. onViewCreated prepares a media folder,
 * creates a single-thread executor and wires the capture and icon buttons. It then requests the
 * ProcessCameraProvider, and CameraStartRunnable runs on the main thread once that request
 * completes. The executor exists only while the view does and is shut down in onDestroyView.
 * toggleViews switches between the primary and secondary layouts.
 */
package no.talvevex.obosapp.scenes.preemption.reportpreemption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.navigation.navGraphViewModels
import app.callbacks2.BaseCameraBindingFragment
import app.callbacks2.CameraStartRunnable
import app.callbacks2.CaptureClickListener
import app.deeplink.AppUtils
import app.ui.listeners.FragmentClickListener
import no.talvevex.obosapp.R
import no.talvevex.obosapp.databinding.FragmentPreemptionCameraBinding
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PreemptionCameraFragment : BaseCameraBindingFragment<FragmentPreemptionCameraBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPreemptionCameraBinding =
        FragmentPreemptionCameraBinding::inflate

    // Shared with the other steps of the report flow, so a photo lands in the same report.
    val viewModel: ReportPreemptionSharedViewModel by navGraphViewModels(R.id.preemption_flow) {
        defaultViewModelProviderFactory
    }

    /**
     * Starts as null.
     */
    var imageCapture: ImageCapture? = null

    /**
     * Created in each onViewCreated; reading it before the first view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraExecutor: ExecutorService
    var isAlternate = false

    /**
     * Each call flips the flag: true shows only the secondary layout, false shows only the primary
     * one, so two calls restore the starting state.
     */
    fun toggleViews() {
        isAlternate = !isAlternate
        if (isAlternate) {
            binding?.primaryLayout?.let { AppUtils.hide(it) }
            binding?.secondaryLayout?.let { AppUtils.show(it) }
        } else {
            binding?.primaryLayout?.let { AppUtils.show(it) }
            binding?.secondaryLayout?.let { AppUtils.hide(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After shutdown the executor takes no new tasks; the next onViewCreated creates a fresh
        // one.
        cameraExecutor.shutdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the first external media directory with an app-named subfolder that mkdirs creates;
        // the result is null when the activity reports no media directories.
        val mediaDir = requireActivity().externalMediaDirs.firstOrNull()?.let {
            File(it, resources.getString(R.string.app_name)).apply { mkdirs() }
        }

        // Internal storage is the fallback when no media directory is available
        if (mediaDir == null || !mediaDir.exists()) {
            requireActivity().filesDir
        }

        cameraExecutor = Executors.newSingleThreadExecutor()

        binding?.captureButton?.setOnClickListener(CaptureClickListener(this))

        binding?.iconButton?.setOnClickListener(FragmentClickListener(this, 2))

        // Reset on every new view, so the first toggle always shows the secondary layout.
        isAlternate = false
        binding?.captureButton?.isEnabled = true

        val context = requireContext()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor only after the provider future completes, so
        // CameraStartRunnable never sees an unfinished future.
        cameraProviderFuture.addListener(
            CameraStartRunnable(cameraProviderFuture, this),
            ContextCompat.getMainExecutor(requireContext())
        )
    }
}
