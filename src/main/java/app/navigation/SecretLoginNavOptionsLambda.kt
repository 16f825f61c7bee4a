package app.navigation

import androidx.navigation.NavOptionsBuilder

/**
 * The nav options of the step from the terms to the sign-in with a national e-ID; the defaults are kept.
 */
class SecretLoginNavOptionsLambda(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
    }
}
