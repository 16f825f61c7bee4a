/*
 * Runs one suspend call on a state of the same type as EventFragment's scroll state, as a two-step
 * coroutine body. On the first entry label moves to 1 and a0.s0_2.f(state, this) is called; if
 * that call suspends, the suspension marker is returned. Resumption enters the branch for label 1,
 * and any other label throws. create makes a fresh instance around the same state, and invoke
 * starts one with the unit value.
 */
package app.benefit.ui

@Y7.e_2(c = "no.talvevex.obosapp.compose.screens.benefit.EventFragmentKt\$EventFragment\$4\$1\$3\$1\$1", f = "EventFragment.kt", l = [125], m = "invokeSuspend")
class EventLoadSuspendLambda(
    val state: a0.s0_2,
    completion: W7.d_2<in EventLoadSuspendLambda>?
) : Y7.i_2(2, completion as W7.d_2<Any?>?), f8.p_2<Any?, Any?, Any?> {

    private var label: Int = 0

    override fun create(value: Any?, completion: W7.d_2<*>): W7.d_2<S7.n_2> {
        return EventLoadSuspendLambda(state, completion as W7.d_2<in EventLoadSuspendLambda>) as W7.d_2<S7.n_2>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as y9.A_2?, p2 as W7.d_2<*>) as EventLoadSuspendLambda).invokeSuspend(S7.n_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = X7.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                S7.i_2.b(result)
                // label is set before the call, so a resumption lands in the 1 branch instead of
                // repeating the call.
                label = 1
                if (a0.s0_2.f(state, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                S7.i_2.b(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return S7.n_2.a
    }
}
