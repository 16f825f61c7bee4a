/*
 * Turns the image at uri into a funding evidence entry for the shared view model. On click it
 * disables the attach button and reads the file's display name and content off the main thread,
 * then encodes the content. Back on the main thread it adds the entry and pops back. Any exception
 * also just pops back.
 */
package app.callbacks2

import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.view.View
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.talvevex.obosapp.models.FundingEvidenceDto
import no.talvevex.obosapp.models.FundingEvidenceFileType
import no.talvevex.obosapp.models.FundingEvidence
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionCameraFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.ReportPreemptionSharedViewModel
import java.util.Locale
import app.deeplink.ImageUtils

class ImageAttachClickListener(
    private val fragment: PreemptionCameraFragment,
    private val uri: Uri
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.binding?.attachButton?.isEnabled = false
        GlobalScope.launch(Dispatchers.Default) {
            try {
                // A null context or a null query result ends the coroutine without adding
                // anything.
                val cursor = fragment.context?.contentResolver?.query(uri, null, null, null, null, null)
                    ?: return@launch
                cursor.use {
                    val inputStream = fragment.context?.contentResolver?.openInputStream(uri)
                    inputStream.use { _ ->
                    if (it.moveToFirst() && inputStream != null) {
                        val aDisplayName: String =
                            it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                ?: ""
                        // Example: the display name "Holiday Photo.JPG" becomes
                        // "holiday_photo.jpg", with extension "JPG" and base name "holiday_photo"
                        // from the steps below.
                        val filename = aDisplayName.replace(" ", "_").lowercase(Locale.getDefault())

                        // split always returns at least one part, so a name with no dot yields the
                        // whole name as the extension, for example "scan" gives "SCAN".
                        val fileExtension = filename.split(".").lastOrNull()
                            ?.uppercase(Locale.getDefault())
                        // valueOf throws IllegalArgumentException when the extension matches no
                        // constant, including an empty name, and that lands in the catch below.
                        var fileType = FundingEvidenceFileType.valueOf(fileExtension ?: "")
                        val encodedContent = when (fileType) {
                            // PNG, JPG and JPEG all go through ImageUtils.encodeImage and are
                            // labelled JPEG. Every other type is its raw bytes in Base64.
                            FundingEvidenceFileType.PNG, FundingEvidenceFileType.JPG,
                            FundingEvidenceFileType.JPEG -> {
                                fileType = FundingEvidenceFileType.JPEG
                                ImageUtils.encodeImage(fragment.requireActivity().contentResolver, uri)
                            }
                            else -> {
                                Base64.encodeToString(inputStream.readBytes(), Base64.DEFAULT)
                            }
                        }
                        val name = filename.substringBeforeLast(".")

                        withContext(Dispatchers.Main) {
                            val sharedViewModel =
                                fragment.viewModel
                            // size is the length of the encoded string, not the file's byte count.
                            sharedViewModel.addFundingEvidence(
                                FundingEvidence(
                                    readableName = filename,
                                    size = encodedContent.length.toLong(),
                                    fileUri = uri.toString(),
                                    fundingEvidence = FundingEvidenceDto(name, encodedContent, fileType)
                                )
                            )
                            fragment.findNavController().popBackStack()
                        }
                    }
                    }
                }
            } catch (ex: Exception) {
                withContext(Dispatchers.Main) {
                    fragment.findNavController().popBackStack()
                }
            }
        }
    }
}
