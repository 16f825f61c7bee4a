/*
 * Carries a push's title, analytics id, screen name and URL.
 */
package app.deeplink

data class DeepLinkPushMetaContent(
  val title: String,
  val analyticsId: String?,
  val screen: String?,
  val pushUrl: String?,
)
