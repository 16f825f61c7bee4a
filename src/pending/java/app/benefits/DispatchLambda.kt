package app.benefits

import android.content.Context

class DispatchLambda(
    private val _lambda: Any?,
    private val _mode: Int,
    private val _arg: Any?,
) : Function1<Any?, Any?> {
    /**
     * The casts of _lambda and _arg depend on _mode, and a mismatched pairing throws
     * ClassCastException.
     */
    override fun invoke(it: Any?): Any? {
        when (_mode) {
            0 -> { // passes the list item at the given index to the wrapped function
                // toInt truncates, so 2.9 selects index 2. An index outside the list throws.
                val index = (it as Number).toInt()
                return (_lambda as (Any?) -> Any?)((_arg as List<Any?>)[index])
            }
            1 -> { // registers the callbacks on the application context
                val context = _lambda as Context
                context.applicationContext.registerComponentCallbacks(_arg as c1.T_2)
                return c1.S_2(context, _arg)
            }
            2 -> {
                val future = _lambda as u0.A_2
                // A null _arg skips the add that follows.
                future.q(it)
                (_arg as w0.b_2<Any?>?)?.add(it)
                return Unit
            }
            else -> { // removes the pending runnable from the handler
                val alarm = _lambda as z9.d_2
                alarm.y.removeCallbacks(_arg as Runnable)
                return Unit
            }
        }
    }
}
