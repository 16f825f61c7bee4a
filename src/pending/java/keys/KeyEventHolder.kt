/*
 * Wraps a KeyEvent so that holder equality, hashing and text all defer to the wrapped event; a
 * holder never equals null or an object of any other type.
 */
package keys

import android.view.KeyEvent
import annotations.ExpectedProtocol

@ExpectedProtocol
public class KeyEventHolder(public val event: KeyEvent) {

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is KeyEventHolder) return false
        return this.event == other.event
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$event)"
    }

}
