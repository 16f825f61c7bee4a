package app.deeplink

/**
 * Web hosts whose links get the app's tracking parameters when opened (see openUrl).
 */
enum class DeeplinkHost(val host: String) {
    NYBYGG("nye.eksempelbo.example"),
    MEDLEMAPP("www.eksempelbo.example"),
    REF("ref.eksempelbo.example"),
    MEDLEMSALT("medlemsalt.eksempelbo.example"),
}
