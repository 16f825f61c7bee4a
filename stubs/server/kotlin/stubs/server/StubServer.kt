// Stand-in (stubs/): the backend that the app talks to, for tests and runs on this machine. One small HTTPS server
// (the JDK's HttpsServer on 127.0.0.1) serving every endpoint of the app's Retrofit interfaces (N/api/**) under
// /app-backend/v4/api/ from the in-memory StubState, and the OpenID sign-in stand-in (StubOpenId) under /oidc/.
//
// Checks, as the app expects them: X-App-Build-Number below minBuild (constructor parameter, default the system
// property stub.minBuild, else 0) gives 412; a missing, unknown or expired bearer token gives 401 (GET access/config
// needs none). Each request is logged in one line to stderr.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.ZonedDateTime
import java.util.Base64

/**
 * start binds the JDK server and sets origin, and baseUrl and the OpenID URLs are built from it,
 * so before start they lack the scheme and host. handle reads each request and runs api or oidc
 * while holding the lock on state; it writes the Reply as JSON, except that a 302 goes out with no
 * body and only its Location header. api checks the build header and takes the first route whose
 * pattern and method match: 404 when no pattern fits, 405 when only the method differs. It
 * resolves the bearer token through StubOpenId.memberOf and passes the decoded path segments, the
 * query and the parsed body to the route. bad and notFound throw BadRequest, which handle answers
 * with its status, while other exceptions give 500; signIn hands out tokens without any HTTP call.
 */
class StubServer @JvmOverloads constructor(
    val minBuild: Int = Integer.getInteger("stub.minBuild", 0),
    dataDir: File = File("stubs/data"),
) {
    val state = StubState(dataDir)
    val openId = StubOpenId(state)
    private var server: HttpsServer? = null
    private var origin = ""
    private var notificationIds = 8000

    val baseUrl: String get() = origin + API
    val issuer: String get() = "$origin/oidc"
    val discoveryUrl: String get() = "$issuer/.well-known/openid-configuration"
    val authorizationEndpoint: String get() = "$issuer/authorize"
    val tokenEndpoint: String get() = "$issuer/token"

    /** Binds 127.0.0.1 on a free port and returns the API base URL. */
    fun start(): String {
        val s = HttpsServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        s.httpsConfigurator = HttpsConfigurator(StubTls.serverContext())
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        origin = "https://127.0.0.1:${s.address.port}"
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    class Tokens(val accessToken: String, val refreshToken: String, val expiresIn: Long, val json: String)

    /** Tokens of a member who signed in earlier, as the token endpoint would have given them. */
    @JvmOverloads
    fun signIn(member: String = state.defaultMember): Tokens {
        require(member in state.members) { "no member $member" }
        val response = openId.issue(member, null, null)
        return Tokens(response.s("access_token")!!, response.s("refresh_token")!!, StubOpenId.EXPIRES_IN, StubJson.write(response))
    }

    // ---------------------------------------------------------------- plumbing

    private class BadRequest(message: String, val status: Int = 400) : Exception(message)

    private class Call(val member: String, val params: List<String>, val query: Map<String, String>, val body: Any?)

    private class Route(val method: String, pattern: String, val auth: Boolean = true, val handle: (Call) -> Reply) {
        val regex = Regex("^" + pattern.replace("{}", "([^/]+)") + "$")
    }

    private fun handle(ex: HttpExchange) {
        var who: String? = null
        var bytes: ByteArray? = null
        val reply = try {
            val path = ex.requestURI.rawPath
            val query = parseForm(ex.requestURI.rawQuery)
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            synchronized(state) {
                val r = when {
                    path.startsWith(API) -> api(ex, path.removePrefix(API), query, body) { who = it }
                    path.startsWith("/oidc/") -> oidc(ex.requestMethod, path.removePrefix("/oidc/"), query, body)
                    else -> Reply(404, message("no such path"))
                }
                bytes = if (r.status == 302) null else StubJson.write(r.body).toByteArray()
                r
            }
        } catch (e: BadRequest) {
            Reply(e.status, message(e.message)).also { bytes = StubJson.write(it.body).toByteArray() }
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, message(e.toString())).also { bytes = StubJson.write(it.body).toByteArray() }
        }
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        reply.location?.let { ex.responseHeaders.add("Location", it) }
        ex.sendResponseHeaders(reply.status, bytes?.size?.toLong() ?: -1)
        bytes?.let { ex.responseBody.write(it) }
        ex.close()
        System.err.println("[stub] ${ex.requestMethod} ${ex.requestURI} -> ${reply.status}${who?.let { " ($it)" } ?: ""}")
    }

    private fun api(ex: HttpExchange, path: String, query: Map<String, String>, body: String, who: (String) -> Unit): Reply {
        val build = ex.requestHeaders.getFirst("X-App-Build-Number")?.toIntOrNull() ?: 0
        if (build < minBuild) return Reply(412, message("app build $build is below $minBuild"))
        val matching = routes.filter { it.regex.matches(path) }
        val route = matching.firstOrNull { it.method == ex.requestMethod }
            ?: return Reply(if (matching.isEmpty()) 404 else 405, message("no ${ex.requestMethod} $path"))
        val member = if (!route.auth) "" else {
            val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            token?.let { openId.memberOf(it) } ?: return Reply(401, message("missing or unknown token"))
        }
        if (member.isNotEmpty()) who(member)
        val params = route.regex.matchEntire(path)!!.groupValues.drop(1).map { URLDecoder.decode(it.replace("+", "%2B"), Charsets.UTF_8) }
        val parsed = try { StubJson.read(body) } catch (e: Exception) { throw BadRequest("malformed JSON body") }
        return route.handle(Call(member, params, query, parsed))
    }

    /**
     * GET keys answers with an empty key set, unlike a real OpenID provider, which publishes the
     * keys its ID tokens are signed with.
     */
    private fun oidc(method: String, path: String, query: Map<String, String>, body: String): Reply = when ("$method $path") {
        "GET .well-known/openid-configuration" -> Reply(200, openId.discovery(issuer))
        "GET authorize" -> openId.authorize(query)
        "POST token" -> openId.token(parseForm(body))
        "GET keys" -> Reply(200, mapOf("keys" to emptyList<Any>()))
        else -> Reply(404, message("no $method /oidc/$path"))
    }

    private fun parseForm(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
        }

    private fun message(text: String?) = mapOf("message" to text)

    private fun ok(body: Any? = emptyMap<String, Any?>()) = Reply(200, body)

    private fun notFound(what: String): Nothing = throw BadRequest("$what not found", 404)

    private fun bad(what: String): Nothing = throw BadRequest(what)

    private fun isPast(dateTime: String?) = dateTime != null && ZonedDateTime.parse(dateTime).isBefore(ZonedDateTime.now())

    private val Call.m: Obj get() = state.member(member)
    private val Call.person: Obj get() = m.o("person")!!
    private val Call.customer: Obj get() = person.o("privateCustomer") ?: linkedMapOf<String, Any?>().also { person["privateCustomer"] = it }
    private val Call.obj: Obj get() = (body as? Map<*, *>)?.obj() ?: bad("a JSON object body is needed")
    private val Call.items: List<Obj> get() = (body as? List<*>)?.map { it.obj() } ?: bad("a JSON list body is needed")

    // ---------------------------------------------------------------- routes

    private val routes = listOf(
        Route("GET", "access/config", auth = false) {
            ok(mapOf("url" to discoveryUrl, "policy" to "signin", "validationPolicy" to "verify"))
        },
        // person and contact details
        Route("GET", "privatecustomer/login") { c ->
            val membership = c.person.o("membership")
            val preview = mapOf(
                "firstName" to c.person["firstName"], "lastName" to c.person["lastName"], "privateCustomer" to c.customer,
                "activeMembership" to (membership?.b("activeMembership") == true), "firstLogin" to c.m.b("firstLogin"),
            )
            ok(StubJson.copy(preview)).also { c.m["firstLogin"] = false }
        },
        Route("GET", "privatecustomer/search") { c -> ok(c.customer) },
        Route("PUT", "privatecustomer/contact") { c ->
            listOf("mailAddresses", "telephones", "email").forEach { c.customer[it] = c.obj[it] }
            ok()
        },
        Route("PUT", "privatecustomer/email") { c ->
            val email = c.obj.o("email")?.s("emailAddress")?.trim()
            if (email == null || '@' !in email) bad("e-mail address")
            c.customer["email"] = linkedMapOf("emailAddress" to email)
            ok()
        },
        Route("PUT", "privatecustomer/mobile") { c ->
            val mobile = c.obj.o("mobile") ?: bad("mobile")
            val number = mobile.s("phoneNumber")?.filter { !it.isWhitespace() }
            if (number.isNullOrEmpty() || !number.all { it.isDigit() }) bad("phone number")
            c.customer["telephones"] = linkedMapOf(
                "personalMobile" to linkedMapOf(
                    "phoneNumber" to number, "countryPrefixPhone" to mobile["countryPrefixPhone"], "countryCodeAlpha2" to mobile["countryCodeAlpha2"],
                ),
            )
            ok()
        },
        Route("PUT", "privatecustomer/addressess") { c ->
            val sent = c.obj.o("mailAddresses")
            c.customer["mailAddresses"] = sent?.let { all ->
                listOf("invoiceAddress", "deliveryAddress", "visitingAddress").associateWithTo(linkedMapOf()) { all.o(it)?.let(::address) }
            }
            ok()
        },
        Route("GET", "person/verify_contact_info_status") { c -> ok(mapOf("requireVerification" to c.m.b("requireVerification"))) },
        Route("POST", "person/verify_contact_info_status") { c -> c.m["requireVerification"] = false; ok() },
        Route("GET", "person/invoices") { c -> ok(c.m["invoices"]) },
        Route("GET", "person/paid_for_memberships") { c -> ok(c.m["paidForMemberships"]) },
        Route("GET", "person") { c -> ok(c.person) },
        Route("DELETE", "person") { c ->
            state.members.remove(c.member)
            state.deletedMembers += c.member
            openId.revoke(c.member)
            ok()
        },
        Route("GET", "person/subscriptions") { c -> ok(c.m["subscriptions"]) },
        Route("POST", "person/subscriptions") { c ->
            val current = c.m.l("subscriptions").map { it.obj() }
            for (sent in c.items) {
                val type = sent.s("subscriptionType") ?: bad("subscriptionType")
                val existing = current.firstOrNull { it.s("subscriptionType") == type }
                if (existing != null) existing["subscribed"] = sent.b("subscribed")
                else c.m.l("subscriptions").add(linkedMapOf("subscriptionType" to type, "subscribed" to sent.b("subscribed")))
            }
            ok()
        },
        Route("POST", "person/session_start") { c ->
            val token = c.obj.s("pushToken")
            state.sessionStarts += SessionStart(c.member, token)
            c.m["pushToken"] = token
            ok()
        },
        Route("PUT", "person/starred/ads") { c ->
            val stars = c.m.l("starredAds")
            for ((case, starred) in c.items.map { ad(it.s("id") ?: bad("id")).s("caseNumber") to it.b("starred") }) {
                stars.remove(case)
                if (starred) stars.add(case)
            }
            c.m["starredAds"] = stars
            ok()
        },
        Route("PUT", "person/starred/benefits") { c ->
            val favourites = c.m.l("favoriteBenefits")
            val sent = c.items.map { (it.s("id") ?: bad("id")) to it.b("starred") }
            sent.firstOrNull { benefitItems()[it.first] == null }?.let { notFound("benefit ${it.first}") }
            for ((id, starred) in sent) {
                favourites.remove(id)
                if (starred) favourites.add(id)
            }
            c.m["favoriteBenefits"] = favourites
            ok()
        },
        // pre-emption
        Route("GET", "preemption/ads") { c -> ok(state.ads.filter { !isPast(it.s("deadline")) }.map { adPreview(c.m, it) }) },
        Route("GET", "preemption/ads/starred") { c -> ok(c.m.l("starredAds").map { adPreview(c.m, ad(it.toString())) }) },
        Route("GET", "preemption/ads/{}") { c ->
            val ad = ad(c.params[0])
            ok(mapOf("caseNumber" to ad["caseNumber"], "status" to preemptionStatus(c.m, ad), "ad" to fullAd(c.m, ad),
                "internalPreemptionRight" to c.m.b("internalPreemptionRight")))
        },
        Route("GET", "preemption/preemptions") { c ->
            ok(c.m.l("preemptions").map { p ->
                val ad = ad(p.obj().s("caseNumber")!!)
                mapOf("caseNumber" to ad.s("caseNumber"), "crmCaseNumber" to ad["crmCaseNumber"], "status" to preemptionStatus(c.m, ad),
                    "ad" to adPreview(c.m, ad))
            })
        },
        Route("POST", "preemption/preemptions") { c ->
            val ad = ad(c.obj.s("caseNumber") ?: bad("caseNumber"))
            if (!ad.b("reportPreemptionAllowed") || isPast(ad.s("deadline"))) bad("pre-emption can not be reported for this home")
            if (c.person.o("membership")?.b("activeMembership") != true) bad("no active membership")
            val earlier = preemptionOf(c.m, ad)
            if (earlier?.b("active") == true) bad("pre-emption already reported")
            val files = c.obj.l("documents").map { it.obj() }.map { d ->
                val data = d.s("file").orEmpty()
                ReportedFile(d.s("name").orEmpty(), d.s("fileType").orEmpty(),
                    runCatching { Base64.getMimeDecoder().decode(data) }.getOrElse { data.toByteArray() })
            }
            state.reports += Report(c.member, ad.s("caseNumber")!!, files)
            c.m.l("preemptions").also { list ->
                list.remove(earlier)
                list.add(linkedMapOf(
                    "caseNumber" to ad.s("caseNumber"), "active" to true, "status" to "UNKNOWN", "timeOfReport" to StubJson.now(),
                    "timeOfWithdrawal" to null, "firstRefusalNotificationId" to "frn-${++notificationIds}",
                ))
                c.m["preemptions"] = list
            }
            ok()
        },
        Route("POST", "preemption/preemptions/withdraw") { c ->
            val ad = ad(c.obj.s("caseNumber") ?: bad("caseNumber"))
            val preemption = preemptionOf(c.m, ad) ?: notFound("pre-emption ${ad.s("caseNumber")}")
            if (!preemption.b("active")) bad("pre-emption is not active")
            val id = c.obj.s("firstRefusalNotificationId")
            if (id != null && id != preemption.s("firstRefusalNotificationId")) bad("firstRefusalNotificationId")
            preemption["active"] = false
            preemption["timeOfWithdrawal"] = StubJson.now()
            state.withdrawals += Withdrawal(c.member, ad.s("caseNumber")!!, id)
            ok()
        },
        // content feed and benefits
        Route("GET", "content-feed/list") { c ->
            val content = StubJson.copy(state.feed["content"]).list().map { it.obj() }
            content.filter { state.benefits.o("contests")!!.containsKey(it.s("id")) }.forEach { it["userParticipation"] = participation(c.m, it.s("id")!!) }
            ok(mapOf("content" to content))
        },
        Route("GET", "content-feed/article/{}") { c -> ok(state.feed.o("articles")!![c.params[0]] ?: notFound("article")) },
        Route("GET", "benefit/") { c ->
            ok(mapOf("listItems" to benefitItems(), "favorites" to c.m.l("favoriteBenefits"),
                "categories" to state.benefits["categories"], "areas" to state.benefits["areas"],
                "member" to c.m["benefitsMember"]))
        },
        Route("GET", "benefit/partner/{}") { c -> ok(benefit("partners", c.params[0])) },
        Route("GET", "benefit/event/{}") { c -> ok(benefit("events", c.params[0])) },
        Route("GET", "benefit/campaign/{}") { c -> ok(benefit("campaigns", c.params[0])) },
        Route("GET", "benefit/contest/{}") { c ->
            ok(StubJson.copy(benefit("contests", c.params[0])).obj().apply { put("userAnswer", participation(c.m, c.params[0])) })
        },
        Route("GET", "benefit/search-benefits") { c ->
            val words = c.query["searchString"].orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
            ok(benefitItems().values.filter { item ->
                val hero = item.o("hero")!!
                val text = (listOf(hero.s("title"), hero.s("ingress"), item.s("slug"), item.o("company")?.s("name")) +
                    (item.l("categories") + item.l("areas")).map { it.obj().s("name") }).joinToString(" ").lowercase()
                words.all { it in text }
            }.map { it.s("id") })
        },
        Route("POST", "content-feed/participate-contest") { c ->
            val id = c.obj.s("id") ?: bad("id")
            val answer = c.obj.s("answerKey") ?: bad("answerKey")
            if (benefit("contests", id).l("answers").none { it.obj().s("key") == answer }) bad("answerKey")
            val answers = c.m.o("contestAnswers") ?: linkedMapOf<String, Any?>().also { c.m["contestAnswers"] = it }
            answers.putIfAbsent(id, answer)
            ok(participation(c.m, id))
        },
        // member service
        Route("GET", "memberservice/topics") { ok(state.memberService.filterKeys { it != "about" }) },
        Route("POST", "memberservice/inquiry") { c ->
            val crmKey = c.obj.s("crmKey") ?: bad("crmKey")
            val text = c.obj.s("inquiry")?.trim()
            val topic = state.memberService.l("topics").map { it.obj() }.firstOrNull { it.s("crmKey") == crmKey } ?: bad("unknown topic")
            if (topic.b("deactivateForm")) bad("this topic takes no inquiries")
            if (text.isNullOrEmpty()) bad("empty inquiry")
            state.inquiries += Inquiry(c.member, crmKey, text)
            ok()
        },
        // housing projects and their units for sale
        Route("GET", "propertyproject/projects") { c ->
            val group = c.query["groupId"] ?: "All"
            ok(state.projects.filter { group == "All" || it.s("groupId") == group }.map { projectPreview(it) })
        },
        Route("GET", "propertyproject/projects/route/{}") { c ->
            ok(fullProject(state.projects.firstOrNull { it.s("routeSegment") == c.params[0] } ?: notFound("project")))
        },
        Route("GET", "propertyproject/projects/{}") { c ->
            ok(fullProject(state.projects.firstOrNull { it.s("id") == c.params[0] } ?: notFound("project")))
        },
        Route("POST", "propertyproject/leads") { c ->
            fun leadError(code: String, text: String) = Reply(400, mapOf("errorCode" to code, "message" to text))
            val projectId = c.obj.s("projectId")
            val project = state.projects.firstOrNull { it.s("id") == projectId }
            val contact = c.customer
            when {
                project == null || project.b("disableClaimInterestForm") -> leadError("LEAD_GENERIC", "no interest form for this project")
                contact.o("email")?.s("emailAddress") == null -> leadError("LEAD_MISSING_EMAIL", "no e-mail address")
                contact.o("telephones")?.o("personalMobile")?.s("phoneNumber") == null -> leadError("LEAD_MISSING_PHONENUMBER", "no mobile number")
                state.leads.any { it.member == c.member && it.projectId == projectId } -> leadError("LEAD_CONFLICT", "interest already reported")
                else -> ok().also { state.leads += Lead(c.member, projectId!!) }
            }
        },
        Route("GET", "eltelin/salesassignments/route/{}") { c ->
            val unit = state.projects.firstNotNullOfOrNull { p ->
                units(p).firstOrNull { "${p.s("routeSegment")}/${it.s("unitNumber")}".equals(c.params[0], ignoreCase = true) }
            }
            ok(unit ?: notFound("sales assignment"))
        },
        Route("GET", "eltelin/salesassignments/{}") { c ->
            ok(state.salesAssignments.values.flatten().firstOrNull { it.s("id") == c.params[0] } ?: notFound("sales assignment"))
        },
        // status messages and address suggestions
        Route("GET", "status/messages") { ok(state.statusMessages) },
        Route("GET", "suggest/addresses") { c ->
            val words = c.query["query"].orEmpty().lowercase().split(' ', ',').filter { it.isNotBlank() }
            ok(state.addresses.filter { a ->
                val text = listOf(a.s("streetAddress"), (a.s("houseNumber") ?: "") + (a.s("entranceNumber") ?: ""), a.s("postalCode"),
                    a.s("postalDistrict")).joinToString(" ").lowercase()
                words.isNotEmpty() && words.all { it in text }
            }.take(10))
        },
    )

    // ---------------------------------------------------------------- shapes

    /** An UpdateAddressBody as the app sends it, stored as the person's Address. */
    private fun address(sent: Obj): Obj {
        for (key in listOf("streetAddress", "postalCode", "postalDistrict")) if (sent.s(key).isNullOrBlank()) bad(key)
        if (sent.s("countryCodeAlpha2") !in listOf("NO", "SE")) bad("countryCodeAlpha2")
        return linkedMapOf(
            "streetAddress" to sent["streetAddress"], "houseNumber" to sent["houseNumber"], "entranceNumber" to sent["entranceNumber"],
            "addressLine02" to null, "addressLine03" to null, "careOfAddress" to sent["careOfAddress"], "housingUnitNumber" to null,
            "postbox" to null, "postalCode" to sent["postalCode"], "postalDistrict" to sent["postalDistrict"],
            "countryCodeAlpha2" to sent["countryCodeAlpha2"],
        )
    }

    /** A pre-emption ad by case number or CRM case number. */
    private fun ad(id: String): Obj = state.ads.firstOrNull { it.s("caseNumber") == id || it.s("crmCaseNumber") == id } ?: notFound("ad $id")

    private fun preemptionOf(m: Obj, ad: Obj): Obj? = m.l("preemptions").map { it.obj() }.firstOrNull { it.s("caseNumber") == ad.s("caseNumber") }

    private fun seniority(m: Obj): Any? = m.o("person")?.o("membership")?.get("seniorityFrom")

    private fun adPreview(m: Obj, ad: Obj): Obj {
        val reported = preemptionOf(m, ad) != null
        return linkedMapOf(
            "caseNumber" to ad.s("caseNumber"), "crmCaseNumber" to ad["crmCaseNumber"], "address" to ad["address"],
            "district" to ad["district"], "county" to ad["county"], "area" to ad["area"], "roomCount" to ad["roomCount"],
            "price" to ad["price"], "buildingType" to ad["buildingType"], "debt" to ad["debt"],
            "seniority" to (if (reported) seniority(m) else null), "deadline" to ad["deadline"],
            "seniorityInternal" to m.b("internalPreemptionRight"), "municipality" to ad["municipality"], "adDate" to ad["adDate"],
            "priceType" to ad["priceType"],
        )
    }

    private fun fullAd(m: Obj, ad: Obj): Obj = StubJson.copy(ad).obj().apply {
        remove("deadline")
        remove("adDate")
        put("starred", ad.s("caseNumber") in m.l("starredAds"))
        put("reportPreemptionAllowed", ad.b("reportPreemptionAllowed") && !isPast(ad.s("deadline")))
    }

    private fun preemptionStatus(m: Obj, ad: Obj): Obj {
        val p = preemptionOf(m, ad)
        return linkedMapOf(
            "caseNumber" to ad["caseNumber"], "crmCaseNumber" to ad["crmCaseNumber"], "active" to (p?.b("active") == true),
            "status" to (p?.s("status") ?: "UNKNOWN"), "deadline" to ad["deadline"], "timeOfReport" to p?.get("timeOfReport"),
            "timeOfWithdrawal" to p?.get("timeOfWithdrawal"), "seniority" to p?.let { seniority(m) },
            "seniorityInternal" to m.b("internalPreemptionRight"), "firstRefusalNotificationId" to p?.get("firstRefusalNotificationId"),
        )
    }

    private fun benefitItems(): Map<String, Obj> = state.benefits.l("listItems").map { it.obj() }.associateByTo(linkedMapOf()) { it.s("id")!! }

    private fun benefit(kind: String, id: String): Obj = state.benefits.o(kind)!!.o(id) ?: notFound("benefit $id")

    /** The member's contest answer as UserParticipationContestDto, or null before the member has answered. */
    private fun participation(m: Obj, contestId: String): Obj? {
        val answer = m.o("contestAnswers")?.s(contestId) ?: return null
        val key = state.benefits.o("contestAnswers")!!.o(contestId)!!
        val correct = answer == key.s("correct")
        val text = key.o(if (correct) "right" else "wrong")!!
        return linkedMapOf("correct" to correct, "answerTitle" to text["answerTitle"], "answerDescription" to text["answerDescription"])
    }

    private fun units(project: Obj): List<Obj> = state.salesAssignments[project.s("id")].orEmpty()

    /** ElteLinPreview of a sales assignment (ElteLinDto). */
    private fun unitPreview(unit: Obj): Obj {
        val info = unit.o("keyInformation")!!
        val prices = unit.o("additionalPriceModels")
        val models = listOfNotNull(
            "Bostart".takeIf { prices?.o("startLiving") != null },
            "Deleie".takeIf { prices?.l("partOwnershipModel")?.isNotEmpty() == true },
            "Boligbytte".takeIf { prices?.b("houseChange") == true },
        ).map { linkedMapOf("category" to "priceModel", "name" to it, "value" to null) }
        return linkedMapOf(
            "bra" to info["bra"], "constructionCompletion" to info["constructionCompletion"], "internalBRA" to info["internalBRA"],
            "externalBRA" to info["externalBRA"], "enclosedBalconyArea" to info["enclosedBalconyArea"],
            "patioBalconyArea" to info["patioBalconyArea"], "floorNumber" to info["floor"], "hasParking" to (info["parkingFeatures"] != null),
            "houseChange" to (prices?.b("houseChange") == true), "housingType" to info["housingType"], "id" to unit["id"],
            "numberOfRooms" to info["numberOfRooms"],
            "partOwnershipTotalPrice" to prices?.l("partOwnershipModel")?.mapNotNull { (it.obj()["totalPrice"] as? Number)?.toDouble() }?.minOrNull(),
            "preSaleDeadlineDate" to unit.o("salesCard")?.get("preSaleDeadlineDate"), "priceModels" to models, "prom" to info["prom"],
            "salesCardDto" to unit["salesCard"], "salesStageName" to (unit.s("salesStageName") ?: ""),
            "startLivingTotalPrice" to prices?.o("startLiving")?.get("totalPrice"), "totalPrice" to unit["totalPrice"],
            "unitNumber" to unit["unitNumber"],
        )
    }

    private fun fullProject(project: Obj): Obj =
        LinkedHashMap(project).apply { put("elteLinPreviewDtos", units(project).map { unitPreview(it) }) }

    private fun projectPreview(p: Obj): Obj {
        val region = p.o("region")
        val areas = listOfNotNull(region, region?.o("subRegion")).map {
            linkedMapOf("id" to it["id"], "name" to it["name"], "routeSegment" to it["routeSegment"])
        }
        return linkedMapOf(
            "areas" to areas, "constructionCompletion" to p["constructionCompletion"], "features" to p["features"],
            "groupId" to p["groupId"], "housingTypes" to p["housingTypes"], "id" to p["id"], "listImage" to p.l("images").firstOrNull(),
            "name" to p["name"], "places" to mapOf("self" to p.o("places")?.get("self")), "region" to region,
            "routeSegment" to p["routeSegment"], "elteLinPreviews" to units(p).map { unitPreview(it) }, "salesCard" to p["salesCard"],
            "salesStart" to p["salesStart"], "status" to p["status"], "unitsForSaleDetails" to p["unitsForSaleDetails"],
        )
    }

    companion object {
        const val API = "/app-backend/v4/api/"
    }
}
