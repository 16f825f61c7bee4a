/*
 * Wraps one Role in a semantics lambda; each call assigns that role to the receiving semantics
 * scope.
 */
package app.ui.components

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

class SemanticsRole(val role: Role) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        scope.role = role
    }
}
