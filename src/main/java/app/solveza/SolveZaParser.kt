package app.solveza

import androidx.core.content.res.TypedArrayUtils
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser

/**
 * Helper class to wrap logic for working with [XmlPullParser] and obtaining typed
 * attribute values and config changes.
 */
data class SolveZaParser(
    val xmlParser: XmlPullParser,
    var config: Int = 0
) {
    /**
     * Starts with no recorded config changes.
     */
    constructor(xmlParser: XmlResourceParser) : this(xmlParser as XmlPullParser, 0)

    /**
     * Reads a float value from the specified [index] in [array] if the parser has the
     * attribute [name], otherwise returns [defValue].
     */
    fun readFloat(
        array: TypedArray,
        name: String,
        index: Int,
        defValue: Float
    ): Float = if (TypedArrayUtils.hasAttribute(xmlParser, name)) {
        array.getFloat(index, defValue)
    } else {
        // The array's changing configurations are merged whether or not the attribute was read.
        defValue
    }.also { addConfigChanges(array.changingConfigurations) }

    fun addConfigChanges(changes: Int) {
        // Bitwise OR keeps every flag seen so far; 0x1 then 0x4 gives 0x5, and repeats change
        // nothing.
        config = changes or config
    }
}
