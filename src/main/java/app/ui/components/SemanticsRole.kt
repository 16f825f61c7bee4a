package app.ui.components

class SemanticsRole(@JvmField val role: Int) : (h1.A_2) -> Unit {
    /**
     * The role is fixed at construction, so every call forwards the same value.
     */
    override fun invoke(scope: h1.A_2) {
        h1.x_2.e(scope, role)
    }
}
