package app.callbacks2

/**
 * An action that does nothing, for buttons that only close what they sit on.
 */
class EmptyActionLambda(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
