package no.talvevex.obosapp.scenes.zallatra

import androidx.annotation.StringRes
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.zallatra.ConstructionCompletionType

@Suppress("MagicNumber")
sealed class KeyInfoItem {
    data class KeyInfoRegularItem(
        val header: String,
        val desc: String
    ) : KeyInfoItem()

    data class KeyInfoTwoHeaderItem(
        @StringRes val mainHeader: Int,
        @StringRes val secondHeader: Int,
        val desc: String
    ) : KeyInfoItem()

    data class KeyInfoPlannedItem(
        @StringRes val headerRes: Int,
        val desc: String
    ) : KeyInfoItem()

    data class KeyInfoConstructionCompleteItem(
        @StringRes val headerRes: Int = R.string.project_completiontype,
        val completion: ConstructionCompletionType
    ) : KeyInfoItem()
}
