package app.address

/**
 * No-op text-change callback handed to the address field's base state.
 */
internal final class StringPassThrough : (String) -> Unit {
    constructor() {
    }

    // Text changes need no extra handling here.
    override fun invoke(value: String) {
    }
}
