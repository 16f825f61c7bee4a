/*
 * A version made of integer parts handed to BaseVersion, with fixed CURRENT and EMPTY instances.
 * VersionReader rebuilds a version from a stream.
 */
package metadata.version

import versioning.BaseVersion
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

class SemanticVersion(vararg numbers: Int) : BaseVersion(*numbers) {
    companion object {
        val CURRENT = SemanticVersion(1, 0, 7)

        val EMPTY = SemanticVersion()
    }

    object VersionReader {
        @Throws(IOException::class)
        fun read(stream: InputStream): SemanticVersion {
            val dataInputStream = DataInputStream(stream)
            val length = dataInputStream.readInt()
            // A count of 3 followed by 1, 0, 7 gives parts 1, 0, 7. A count of zero or less gives
            // an empty range and no parts.
            val numbers = IntRange(1, length)
                .map { dataInputStream.readInt() }
                .toIntArray()
            return SemanticVersion(*numbers)
        }
    }
}
