/*
 * Compares two Int key codes by plain value equality.
 */
package keys

import annotations.ExpectedProtocol

@ExpectedProtocol
public fun sameKeyCode(first: Int, second: Int): Boolean = first == second
