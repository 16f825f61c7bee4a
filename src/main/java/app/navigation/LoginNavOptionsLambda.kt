package app.navigation

import androidx.navigation.NavOptionsBuilder

/**
 * The nav options of the step from the terms to the sign-in; the defaults are kept.
 */
class LoginNavOptionsLambda(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
    }
}
