/*
 * Reads a picked file's content-resolver row and stream, derives a normalized file name and type
 * from its display name, encodes the content as Base64 text, and passes the result to the shared
 * report view model on the main thread. Image types go through ImageUtils.encodeImage and are
 * recorded as JPEG, while other types are read raw from the stream. Any exception along the way,
 * including an unknown extension, is caught and shown as a general error snackbar on the main
 * thread.
 */
package app.callbacks2

import android.net.Uri
import android.util.Base64
import app.deeplink.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.FundingEvidence
import no.talvevex.obosapp.models.FundingEvidenceDto
import no.talvevex.obosapp.models.FundingEvidenceFileType
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionSelectFundingEvidenceFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.ReportPreemptionSharedViewModel

suspend fun PreemptionSelectFundingEvidenceFragment.saveImageFromUriCoroutine(uri: Uri) = try {
    // Nothing is added and no error is shown when the query or the stream returns null or the
    // cursor has no rows.
    requireContext().getContentResolver().let { contentResolver ->
        contentResolver.query(uri, null, null, null, null, null)?.use { cursor ->
            contentResolver.openInputStream(uri)?.use { inputStream ->
                if (cursor.moveToFirst()) {
                    // Without a display name column the name is empty, so the type lookup throws.
                    // Otherwise, "My Photo.png" becomes "my_photo.png" with extension PNG and base
                    // name "my_photo". A name without a dot keeps itself as its base name.
                    cursor
                        .getColumnIndex("_display_name")
                        .takeUnless { (it < 0) }
                        ?.let { columnIndex -> cursor.getString(columnIndex).replace(" ", "_").lowercase() }
                        .orEmpty()
                        .let { originalFileName ->
                            originalFileName.split(".").lastOrNull()?.uppercase().orEmpty().let { fileEndingCapitalized ->
                                enumValueOf<FundingEvidenceFileType>(fileEndingCapitalized).let { fileType ->
                                    when (fileType) {
                                        // Images are re-encoded and always stored as JPEG
                                        FundingEvidenceFileType.JPG, FundingEvidenceFileType.JPEG, FundingEvidenceFileType.PNG -> ImageUtils.encodeImage(contentResolver, uri) to FundingEvidenceFileType.JPEG
                                        else -> Base64.encodeToString(inputStream.readBytes(), 0) to fileType
                                    }
                                }.let { (data, fileType) ->
                                    originalFileName.substringBeforeLast(".", originalFileName).let { fileName ->
                                        withContext(Dispatchers.Main) {
                                            (viewModel.value as ReportPreemptionSharedViewModel).addFundingEvidence(FundingEvidence(originalFileName, data.length.toLong(), uri.toString(), FundingEvidenceDto(fileName, data, fileType)))
                                        }
                                        // The size stored on the evidence is the length of the
                                        // encoded text, not the byte count of the source file.
                                        Unit
                                    }
                                }
                            }
                        }
                }
                Unit
            }
        }
    }
} catch (e: Exception) {
    withContext(Dispatchers.Main) { showSnackbar(view, getString(R.string.knowledge_section_general_error), -1, true) }
}
