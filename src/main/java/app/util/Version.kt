/*
 * Represents a three-part version, each part 0 to 255, ordered and compared by one packed integer.
 */
package app.util

internal class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {
    private val code: Int

    init {
        require(major in 0..<256 && minor in 0..<256 && patch in 0..<256) {
            "Version components are out of range: $major.$minor.$patch"
        }

        // Packs one byte per part, so 2.0.0 gives 131072 and 1.2.3 gives 66051; a higher major
        // always outweighs any minor and patch.
        code = (major shl 16) + (minor shl 8) + patch
    }

    override fun compareTo(other: Version): Int {
        // The difference cannot overflow because every code is below 2^24.
        return this.code - other.code
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Version) return false

        return this.code == other.code
    }

    override fun hashCode(): Int = code

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object {
        val VERSION_2_0_0: Version = Version(2, 0, 0)
    }
}
