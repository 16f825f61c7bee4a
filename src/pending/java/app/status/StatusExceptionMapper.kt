/*
 * Collects unrelated helpers behind one class that implements two interfaces. The instance maps a
 * Status to an exception and, through zza, reads a value from a supplier chosen by variant. The
 * companion holds request counters that saturate at Long.MAX_VALUE: addCapped and capAdd add to
 * them and produced takes away. It also has line-boundary searches over a String, two
 * composer-driven routines that emit a layout node or resolve a color set, and an options builder
 * filled by a caller lambda.
 */
package app.status

import C2.J_2
import C2.K_2
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.C4_2
import com.google.android.gms.internal.measurement.E4_2
import com.google.android.gms.internal.measurement.P4_2
import com.google.android.gms.internal.measurement.Q4_2
import com.google.android.gms.internal.measurement.a6_2
import com.google.android.gms.internal.measurement.d6_2
import e0.A0_2
import e0.z0_2
import java.util.concurrent.atomic.AtomicLong
import o1.E_2
import o1.v_2
import o1.w_2
import q0.Y_2
import q0.Z_2
import q0.d0_2
import q0.u0_2
import u0.i1_2
import u0.m0_2

class StatusExceptionMapper(@JvmField val variant: Int) : U4.n_2, r5.H_2 {

    /**
     * A non-null status.y gives ResolvableApiException; otherwise a plain ApiException is
     * returned.
     */
    override fun getException(status: Status): Exception =
        if (status.y != null) ResolvableApiException(status)
        else ApiException(status)

    /**
     * Variants 7 and 8 narrow their reads to Int and 9 reads a6_2. Every other variant value, 0
     * included, falls through to the Q4_2 read.
     */
    override fun zza(): Any? = when (variant) {
        7 -> (E4_2.x.get() as C4_2).x().toInt()
        8 -> (E4_2.x.get() as C4_2).R().toInt()
        9 -> (a6_2.x.get() as d6_2).zza()
        else -> (Q4_2.x.get() as P4_2).zzb()
    }

    companion object {

        /** Bit 4 of [defaultMask] replaces [style] with 0. */
        @JvmStatic
        fun build(id: Int, spec: w_2, style: Int, defaultMask: Int): E_2 {
            // The test is against the value 4, so a mask of 6 zeroes the style while a mask of 3
            // keeps it.
            val resolvedStyle = if ((defaultMask and 4) != 0) 0 else style
            return E_2(id, spec, resolvedStyle, v_2(), 0)
        }

        /** Emits a layout node with the fixed measure policy and the given modifier. */
        @JvmStatic
        fun emitLayout(modifier: androidx.compose.ui.f_2, composer: u0.h_2) {
            // The groups opened by e here and at the next two e calls are matched by the three E
            // calls at the end, and r is closed by F, so the calls stay paired.
            composer.e(-72882467)
            val measurePolicy = A0_2.a_5
            composer.e(544976794)
            val compositeKeyHash = composer.B()
            val materialized = androidx.compose.ui.e_2.b(modifier, composer)
            val locals = composer.x()
            val constructor = b1.e_2.a_2.b_4
            composer.e(1405779621)
            // Any other type from u() triggers i1_2.a and then a thrown NullPointerException, so
            // nothing below runs.
            if (composer.u() !is u0.c_2) {
                i1_2.a()
                throw NullPointerException()
            }
            composer.r()
            // m() picks between inserting a node built by z0_2 from the constructor and calling
            // z().
            if (composer.m()) {
                composer.I(z0_2(0, constructor))
            } else {
                composer.z()
            }
            // The measure policy, locals and materialized modifier are applied on every call in
            // this order, whichever branch ran above.
            i1_2.c(b1.e_2.a_2.e, measurePolicy, composer)
            i1_2.c(b1.e_2.a_2.d_4, locals, composer)
            i1_2.c(b1.e_2.a_2.c_4, materialized, composer)
            val setCompositeKeyHash = b1.e_2.a_2.f
            // The hash setter runs only when m() is true or the stored hash f() differs from the
            // current one.
            if (composer.m() || composer.f() != compositeKeyHash) {
                N0.e_2.g(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            composer.F()
            composer.E()
            composer.E()
            composer.E()
        }

        /** Adds [n] to [requested] without overflowing; returns the previous value. */
        @JvmStatic
        fun addCapped(requested: AtomicLong, n: Long): Long {
            // If another thread changes the value between get and compareAndSet, the loop retries.
            // For example, 10 with n=5 stores 15 and returns 10. Once the value is MAX_VALUE it is
            // never written again.
            var current: Long
            do {
                current = requested.get()
                if (current == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
            } while (!requested.compareAndSet(current, capAdd(current, n)))
            return current
        }

        /** Sum that saturates at [Long.MAX_VALUE] on overflow. */
        @JvmStatic
        fun capAdd(a: Long, b: Long): Long {
            // This relies on both inputs being non-negative. MAX_VALUE-1 plus 5 wraps negative and
            // becomes MAX_VALUE.
            val sum = a + b
            return if (sum < 0L) Long.MAX_VALUE else sum
        }

        /** Index of the next line break at or after [start], or the text length. */
        @JvmStatic
        fun lineEnd(start: Int, text: String): Int {
            // For "ab\ncd", start 0 gives 2 and start 3 gives 5. A start at or past the length
            // returns the length.
            var i = start
            val length = text.length
            while (i < length) {
                if (text[i] == '\n') {
                    return i
                }
                i++
            }
            return text.length
        }

        /** Index just after the previous line break before [start], or 0. */
        @JvmStatic
        fun lineStart(start: Int, text: String): Int {
            // For "ab\ncd", start 4 checks 'c', then finds '\n' before index 3 and returns 3.
            var i = start
            while (i > 0) {
                if (text[i - 1] == '\n') {
                    return i
                }
                i--
            }
            return 0
        }

        @JvmStatic
        fun resolveColors(composer: u0.h_2): u0_2 {
            // The e at 135 is closed at 143. This outer e is closed on whichever return path runs.
            composer.e(-1519621781)
            val scheme = composer.H(Z_2.a_5) as Y_2
            composer.e(1437915677)
            var cached = scheme.Q
            // Only the first result is stored in scheme.Q. Results built further down are returned
            // but not cached.
            if (cached == null) {
                val content = (composer.H(d0_2.a_5) as M0.Y_2).a
                val base = M0.Y_2.f
                cached = u0_2(base, content, base, M0.Y_2.b(0.38F, content))
                scheme.Q = cached
            }
            composer.E()
            val current = (composer.H(d0_2.a_5) as M0.Y_2).a
            val cachedContent = cached.b
            if (M0.Y_2.c(cachedContent, current)) {
                composer.E()
                return cached
            }
            val faded = M0.Y_2.b(0.38F, current)
            val unspecified = M0.Y_2.g
            // Content equal to M0.Y_2.g keeps the cached content. A faded value equal to M0.Y_2.g
            // keeps cached.d as the disabled entry.
            val content = if (current != unspecified) current else cachedContent
            val disabled = if (faded == unspecified) cached.d else faded
            val result = u0_2(cached.a, content, cached.c, disabled)
            composer.E()
            return result
        }

        @JvmStatic
        fun createIntHolder(value: Int): m0_2 {
            u0.a_2.b
            return m0_2(value)
        }

        @JvmStatic
        fun buildOptions(optionsBuilder: f8.l_2): J_2 {
            val builder = K_2()
            // The caller's lambda fills K_2 first, and its fields are then copied onto builder.a.
            // d is always reset to null.
            optionsBuilder.invoke(builder)
            val flagB = builder.b
            val options = builder.a
            options.a = flagB
            options.b = builder.c
            val targetId = builder.d
            val flagE = builder.e
            val flagF = builder.f
            options.c = targetId
            options.d = null
            options.e = flagE
            options.f = flagF
            return options.a()
        }

        /** Subtracts [n] from [requested], reporting and clamping at 0 if it goes negative. */
        @JvmStatic
        fun produced(requested: AtomicLong, n: Long) {
            var current: Long
            var remaining: Long
            do {
                current = requested.get()
                // MAX_VALUE counts as unbounded, so it is left untouched.
                if (current == Long.MAX_VALUE) {
                    return
                }
                remaining = current - n
                // For example, 3 with n=5 reports -2 and stores 0. A retried compareAndSet can
                // report the same underflow more than once.
                if (remaining < 0L) {
                    O7.a_2.b(IllegalStateException(Q0.j_2.d("More produced than requested: ", remaining)))
                    remaining = 0L
                }
            } while (!requested.compareAndSet(current, remaining))
        }
    }
}
