/*
 * Pairs an error code with its message; being Parcelable, it can be passed between Android
 * components.
 */
package no.talvevex.obosapp.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import no.talvevex.obosapp.enums.SaveInformationErrorCode

@Parcelize
data class SaveInformationError(
    val errorCode: SaveInformationErrorCode,
    val message: String,
) : Parcelable
