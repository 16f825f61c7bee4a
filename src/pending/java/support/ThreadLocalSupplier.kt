/*
 * Returns a value picked by kind through zza, and holds unrelated static helpers in its companion.
 * These cover clamping, single-element and shuffled lists, an enum wrapper, a string lookup inside
 * a composer, a scope cached on a view model, and a descriptor check. kind is fixed at
 * construction, so an instance always reads the same source.
 */
package support

import android.content.Context
import androidx.lifecycle.T_2
import c1.P_2
import java.util.Collections
import o0.j1_2
import r5.H_2
import y9.A_2
import com.google.android.gms.internal.measurement.A5_2
import com.google.android.gms.internal.measurement.B5_2
import com.google.android.gms.internal.measurement.F5_2
import com.google.android.gms.internal.measurement.U5_2
import com.google.android.gms.internal.measurement.V4_2
import com.google.android.gms.internal.measurement.W4_2
import com.google.android.gms.internal.measurement.X5_2
import com.google.android.gms.internal.measurement.z5_2

class ThreadLocalSupplier(val kind: Int) : H_2
{
	// kinds 6, 7 and 8 each read their own x holder, and any other kind, such as 0, reads W4_2.x.
	// Each cast throws if the held value has another type.
	override fun zza(): Any? =
		when (kind)
		{
			6 -> (U5_2.x.get() as X5_2).a()
			7 -> (B5_2.x.get() as F5_2).b()
			8 -> (A5_2.x.get() as z5_2).zza()
			else -> (W4_2.x.get() as V4_2).a()
		}

	companion object
	{
		@JvmStatic
		fun build(builder: U7.b_2<*>): U7.b_2<*>
		{
			// builder is changed by u and y before the x check. So it is altered even when the
			// shared U7.b_2.z is returned instead, which happens when x is 0 or less.
			builder.u()
			builder.y = true
			return if (builder.x <= 0) U7.b_2.z else builder
		}

		@JvmStatic
		fun clampFloat(value: Float, min: Float, max: Float): Float
		{
			// min is checked first, so clampFloat(5, 10, 0) returns 10. NaN fails both comparisons
			// and is returned unchanged.
			if (value < min) return min
			if (value > max) return max
			return value
		}

		@JvmStatic
		fun clampInt(value: Int, min: Int, max: Int): Int
		{
			if (value < min) return min
			if (value > max) return max
			return value
		}

		@JvmStatic
		fun <E : Enum<E>> entriesOf(entries: Array<E>): Z7.b_2<E> = Z7.b_2(entries)

		@JvmStatic
		fun stringFor(i: Int, composer: u0.h_2): String
		{
			composer.e(-726638443)
			composer.H(P_2.a_5)
			val resources = (composer.H(P_2.b_4) as Context).resources
			// The first branch whose j1_2.a check passes for i, tested from 0 to 6 in order, picks
			// the string. E below runs on every path, since no branch returns early.
			val text = when
			{
				j1_2.a(i, 0) -> resources.getString(2131952557)
				j1_2.a(i, 1) -> resources.getString(2131951757)
				j1_2.a(i, 2) -> resources.getString(2131951758)
				j1_2.a(i, 3) -> resources.getString(2131951831)
				j1_2.a(i, 4) -> resources.getString(2131951835)
				j1_2.a(i, 5) -> resources.getString(2131952721)
				j1_2.a(i, 6) -> resources.getString(2131952720)
				else -> ""
			}
			composer.E()
			return text
		}

		@JvmStatic
		fun scopeOf(viewModel: T_2): A_2
		{
			// Reuses the scope stored on the view model, creating it on first use.
			val tags = viewModel.a
			val tag = if (tags == null) null else synchronized(tags) {
				viewModel.a.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY")
			}
			val scope = tag as A_2?
			if (scope != null) return scope
			val context = W7.f_2.a_2.a_3.d(U0.h_2.c(), D9.r_2.a.a1())
			// The scope is stored under the same key the lookup uses, so later calls find it.
			return viewModel.d(androidx.lifecycle.d_2(context), "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY") as A_2
		}

		@JvmStatic
		fun isMappedClass(descriptor: v8.e_2): Boolean
		{
			if (X8.i_2.l(descriptor))
			{
				val classId = b9.c_2.f(descriptor)
				if (T7.w_2.C(s8.c_2.a, classId?.g())) return true
			}
			return false
		}

		@JvmStatic
		fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)

		@JvmStatic
		fun <T> shuffledCopy(iterable: Iterable<T>): List<T>
		{
			val list = T7.w_2.n0(iterable)
			// Collections.shuffle reorders the list that n0 returns in place, so that list must
			// support set. The same list is returned.
			Collections.shuffle(list)
			return list
		}
	}
}
