/*
 * Parsed launch intent: either an opened URI or a push type with metadata.
 */
package app.deeplink

import android.net.Uri
import no.talvevex.obosapp.models.PushDataType

sealed class DeepLinkResult {
  data class Http(val uri: Uri) : DeepLinkResult()
  data class Notification(val pushDataType: PushDataType, val pushMeta: DeepLinkPushMetaContent)
    : DeepLinkResult()
}
