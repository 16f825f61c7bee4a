// Stand-in (stubs/): the OpenID Connect sign-in part of the stub backend, enough for AppAuth's real code:
// the discovery document (fetched from the access config's URL), an authorize endpoint that answers as a
// finished browser login would (a 302 to the redirect_uri with code and state; the member comes from the
// login_hint parameter, else the default member), and a token endpoint for the authorization_code grant (with
// the PKCE check) and the refresh_token grant. Each access token belongs to one member.
package stubs.server

import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the sign-in state of the stub backend. authorize stores a one-time Grant under a new code.
 * token removes that code and, after the redirect and PKCE checks, calls issue, which records the
 * access token with its expiry and a refresh token for the member. memberOf and revoke work on
 * those maps, and Reply carries a status, a JSON body and an optional redirect location.
 */
class Reply(val status: Int, val body: Any? = emptyMap<String, Any?>(), val location: String? = null)

class StubOpenId(private val state: StubState) {
    private class Grant(
        val member: String, val clientId: String, val redirectUri: String,
        val challenge: String?, val challengeMethod: String?, val scope: String?,
    )

    private class Access(val member: String, val expiresAt: Long)

    private val codes = ConcurrentHashMap<String, Grant>()
    private val accessTokens = ConcurrentHashMap<String, Access>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    private val random = SecureRandom()

    private fun newId(prefix: String): String =
        prefix + ByteArray(24).also { random.nextBytes(it) }.let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    fun discovery(issuer: String): Obj = linkedMapOf(
        "issuer" to issuer,
        "authorization_endpoint" to "$issuer/authorize",
        "token_endpoint" to "$issuer/token",
        "jwks_uri" to "$issuer/keys",
        "response_types_supported" to listOf("code"),
        "subject_types_supported" to listOf("public"),
        "id_token_signing_alg_values_supported" to listOf("RS256"),
        "scopes_supported" to listOf("openid", "offline_access"),
        "grant_types_supported" to listOf("authorization_code", "refresh_token"),
        "code_challenge_methods_supported" to listOf("S256", "plain"),
        "token_endpoint_auth_methods_supported" to listOf("none"),
    )

    fun authorize(query: Map<String, String>): Reply {
        val redirectUri = query["redirect_uri"] ?: return Reply(400, mapOf("error" to "invalid_request", "error_description" to "redirect_uri"))
        fun back(params: Map<String, String?>): Reply {
            val all = params + ("state" to query["state"])
            val q = all.filterValues { it != null }.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, Charsets.UTF_8).replace("+", "%20")}" }
            return Reply(302, null, redirectUri + (if ('?' in redirectUri) "&" else "?") + q)
        }
        val clientId = query["client_id"]
        if (clientId.isNullOrEmpty() || query["response_type"] != "code") return back(mapOf("error" to "invalid_request"))
        val member = query["login_hint"]?.takeIf { it.isNotEmpty() } ?: state.defaultMember
        if (member !in state.members) return back(mapOf("error" to "access_denied", "error_description" to "unknown member $member"))
        val code = newId("code-")
        codes[code] = Grant(member, clientId, redirectUri, query["code_challenge"], query["code_challenge_method"], query["scope"])
        return back(mapOf("code" to code))
    }

    fun token(form: Map<String, String>): Reply {
        fun error(code: String) = Reply(400, mapOf("error" to code))
        return when (form["grant_type"]) {
            "authorization_code" -> {
                val grant = form["code"]?.let { codes.remove(it) } ?: return error("invalid_grant")
                if (form["redirect_uri"] != grant.redirectUri) return error("invalid_grant")
                if (form["client_id"] != null && form["client_id"] != grant.clientId) return error("invalid_client")
                if (grant.challenge != null) {
                    val verifier = form["code_verifier"] ?: return error("invalid_grant")
                    val expected = if (grant.challengeMethod == "plain") verifier else Base64.getUrlEncoder().withoutPadding()
                        .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)))
                    if (expected != grant.challenge) return error("invalid_grant")
                }
                Reply(200, issue(grant.member, grant.scope, null))
            }
            "refresh_token" -> {
                val refresh = form["refresh_token"] ?: return error("invalid_request")
                val member = refreshTokens[refresh]?.takeIf { it in state.members } ?: return error("invalid_grant")
                Reply(200, issue(member, form["scope"], refresh))
            }
            else -> error("unsupported_grant_type")
        }
    }

    /** A token response as the token endpoint gives it; a new refresh token unless one is kept. */
    fun issue(member: String, scope: String?, refresh: String?): Obj {
        val access = newId("at-")
        accessTokens[access] = Access(member, System.currentTimeMillis() + EXPIRES_IN * 1000)
        val refreshToken = refresh ?: newId("rt-").also { refreshTokens[it] = member }
        // This response has no id_token, unlike the token response of an OpenID Connect provider
        // when the openid scope is asked for.
        return linkedMapOf(
            "access_token" to access, "token_type" to "Bearer", "expires_in" to EXPIRES_IN,
            "refresh_token" to refreshToken, "scope" to (scope ?: "openid offline_access"),
        )
    }

    /** The member an unexpired access token belongs to, or null. */
    fun memberOf(accessToken: String): String? =
        accessTokens[accessToken]?.takeIf { it.expiresAt > System.currentTimeMillis() && it.member in state.members }?.member

    fun revoke(member: String) {
        accessTokens.values.removeIf { it.member == member }
        refreshTokens.values.removeIf { it == member }
    }

    companion object {
        const val EXPIRES_IN = 3600L
    }
}
