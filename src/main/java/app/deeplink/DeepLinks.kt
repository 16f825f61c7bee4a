package app.deeplink

import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import com.squareup.moshi.Moshi
import no.talvevex.obosapp.models.PushDataType
import no.talvevex.obosapp.utils.PushTypeAdapter
import org.json.JSONObject
import java.util.Locale

object DeepLinks {

  fun toDeepLinkIntent(uri: Uri): Intent? {
    val internalPath = uri.path?.removePrefix("/") ?: return null

    val parts = buildString {
      append("example-app-internal://")
      append(internalPath)

      uri.queryParameterNames.forEachIndexed { index, name ->
        append(if (index == 0) "?" else "&")
        append(Uri.encode(name))
        append("=")
        // Values go in re-encoded; a repeated name keeps only its first value.
        append(Uri.encode(uri.getQueryParameter(name)))
      }
    }.toUri()

    return Intent(Intent.ACTION_VIEW, parts).apply {
      // Starts a fresh task, clearing any activities already in it.
      flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      putExtra("http_deeplink", true)
    }
  }

  fun parseDeepLink(intent: Intent): DeepLinkResult? {

    val pushData: String? = intent.extras?.getString("push_data") // null if not push

    return when {
      // Exactly one of intent data and push_data must be present; both or neither give null.
      intent.data != null && pushData == null ->
        DeepLinkResult.Http(intent.data!!)
      intent.data == null && pushData != null -> {
        val pushTypeContent = try {
          Moshi.Builder()
            .add(PushTypeAdapter())
            .build()
            .adapter(PushDataType::class.java)
            .fromJsonValue(pushData)
        } catch (e: Exception) {
          PushDataType.BenefitsScreenPush // Default push type if parsing fails
        }

        val pushDataType = pushTypeContent
          ?: PushDataType.BenefitsScreenPush  // Fallback if parsing returns null

        val analyticsId: String? = intent.extras?.getString("analytics_id", "")
        val title: String = intent.extras?.getString("title") ?: ""
        // A missing push_url becomes an empty string, so pushUrl is never null here.
        val pushUrl: String? = intent.extras?.getString("push_url") ?: ""
        val pushJson = JSONObject(pushData)
        val screen: String? = try {
          pushJson.get("screen") as? String
        } catch (e: Exception) {
          null
        }
        // A missing or non-string screen becomes "", otherwise it is lowercased with the default
        // locale.
        val screenName: String = screen?.lowercase(Locale.getDefault()) ?: ""

        val pushMeta = DeepLinkPushMetaContent(
          title = title,
          analyticsId = analyticsId,
          screen = screenName,
          pushUrl = pushUrl,
        )

        DeepLinkResult.Notification(pushDataType = pushDataType, pushMeta = pushMeta)
      }
      else -> null
    }
  }
}

/** The in-app deep link intent for an https app link; see DeepLinks.toDeepLinkIntent. */
fun Uri.toDeepLinkIntent(): Intent? = DeepLinks.toDeepLinkIntent(this)
