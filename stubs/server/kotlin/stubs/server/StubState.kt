// Stand-in (stubs/): the in-memory state of the stub backend, seeded from the JSON files in stubs/data (one per
// area), kept as plain JSON trees (maps and lists, as Moshi reads them), plus what the app sent, for assertions.
//
// In the data files a string "@date+N" (or "@date-N") stands for the date N days from the day the server starts,
// and "@date+NTHH:MM" for that day at that time in Oslo, so that deadlines and events stay ahead or behind.
package stubs.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.File
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CopyOnWriteArrayList

typealias Obj = MutableMap<String, Any?>

@Suppress("UNCHECKED_CAST")
fun Any?.obj(): Obj = this as Obj

@Suppress("UNCHECKED_CAST")
fun Any?.list(): MutableList<Any?> = this as MutableList<Any?>

fun Obj.o(key: String): Obj? = this[key]?.obj()
fun Obj.l(key: String): MutableList<Any?> = this[key]?.list() ?: mutableListOf()
fun Obj.s(key: String): String? = this[key]?.let { if (it is Number) it.toLong().toString() else it.toString() }
fun Obj.b(key: String): Boolean = this[key] == true

object StubJson {
    private val adapter: JsonAdapter<Any> = Moshi.Builder().build().adapter(Any::class.java)
    val oslo: ZoneId = ZoneId.of("Europe/Oslo")
    private val relative = Regex("""@date([+-]\d+)?(T\d\d:\d\d)?""")

    fun write(value: Any?): String = adapter.serializeNulls().toJson(value)

    fun read(text: String): Any? = if (text.isBlank()) null else normalize(adapter.fromJson(text), null)

    fun readFile(file: File): Obj = normalize(adapter.fromJson(file.readText()), LocalDate.now(oslo)).obj()

    fun now(): String = ZonedDateTime.now(oslo).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    /** Moshi reads every number as a double: whole ones become longs; in data files "@date" strings become dates. */
    private fun normalize(value: Any?, today: LocalDate?): Any? = when (value) {
        is Map<*, *> -> LinkedHashMap<String, Any?>().apply { value.forEach { (k, v) -> put(k as String, normalize(v, today)) } }
        is List<*> -> value.mapTo(ArrayList()) { normalize(it, today) }
        is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
        is String -> relative.matchEntire(value)?.takeIf { today != null }?.let { m ->
            val day = today!!.plusDays(m.groupValues[1].ifEmpty { "0" }.toLong())
            if (m.groupValues[2].isEmpty()) day.toString()
            else ZonedDateTime.of(day, LocalTime.parse(m.groupValues[2].substring(1)), oslo)
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        } ?: value
        else -> value
    }

    /** A deep copy, so that per-member answers never change the shared seed objects. */
    fun copy(value: Any?): Any? = when (value) {
        is Map<*, *> -> LinkedHashMap<String, Any?>().apply { value.forEach { (k, v) -> put(k as String, copy(v)) } }
        is List<*> -> value.mapTo(ArrayList()) { copy(it) }
        else -> value
    }
}

data class Inquiry(val member: String, val crmKey: String, val inquiry: String)
class ReportedFile(val name: String, val fileType: String, val data: ByteArray)
data class Report(val member: String, val caseNumber: String, val files: List<ReportedFile>)
data class Withdrawal(val member: String, val caseNumber: String, val firstRefusalNotificationId: String?)
data class Lead(val member: String, val projectId: String)
data class SessionStart(val member: String, val pushToken: String?)

class StubState(private val dataDir: File) {
    private fun area(name: String) = StubJson.readFile(File(dataDir, "$name.json"))

    private val membersFile = area("members")
    val defaultMember: String = membersFile.s("defaultMember")!!
    /** Members by login name; each holds person, invoices, subscriptions, stars, preemptions and so on. */
    val members: MutableMap<String, Obj> = membersFile.o("members")!!.mapValuesTo(LinkedHashMap()) { it.value.obj() }
    val feed = area("contentfeed")
    val benefits = area("benefits")
    val memberService = area("memberservice")
    val ads: List<Obj> = area("preemption").l("ads").map { it.obj() }
    val projects: List<Obj> = area("projects").l("projects").map { it.obj() }
    val salesAssignments: Map<String, List<Obj>> =
        area("salesassignments").o("byProject")!!.mapValues { e -> e.value.list().map { it.obj() } }
    val statusMessages = area("status").l("messages")
    val addresses = area("suggest").l("addresses").map { it.obj() }

    val inquiries: MutableList<Inquiry> = CopyOnWriteArrayList()
    val reports: MutableList<Report> = CopyOnWriteArrayList()
    val withdrawals: MutableList<Withdrawal> = CopyOnWriteArrayList()
    val leads: MutableList<Lead> = CopyOnWriteArrayList()
    val sessionStarts: MutableList<SessionStart> = CopyOnWriteArrayList()
    val deletedMembers: MutableList<String> = CopyOnWriteArrayList()

    fun member(name: String): Obj = members[name] ?: error("no member $name")
    fun person(name: String): Obj = member(name).o("person")!!
}
