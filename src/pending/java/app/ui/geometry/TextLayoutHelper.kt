/*
 * Groups unrelated helpers. An instance returns a flag value from one of four sources chosen by
 * kind. The companion packs floats, matches key codes, computes image scale factors,
 * binary-searches sorted line lists and builds ExtractedText for an input method. The three
 * searches share one rule: a hit returns the line's index, and a miss returns -(insertionPoint +
 * 1). forEachLineInRange turns that back into a start index and then walks lines forward.
 */
package app.ui.geometry

import android.view.KeyEvent
import android.view.inputmethod.ExtractedText
import com.google.android.gms.internal.measurement.C4_2
import com.google.android.gms.internal.measurement.E4_2
import com.google.android.gms.internal.measurement.S5_2
import com.google.android.gms.internal.measurement.T5_2
import com.google.android.gms.internal.measurement.t5_2
import com.google.android.gms.internal.measurement.u5_2
import flags.FlagSupplier
import imaging.ScaleMode
import input.EditingValue
import keys.KeyCodeRegistry
import kotlin.math.max
import kotlin.math.min
import text.TextBlock
import text.TextRanges

class TextLayoutHelper(val kind: Int) : FlagSupplier {
    override fun zza(): Any? {
        // Kinds 5, 6 and 7 each read their own source, and every other kind falls to the last one.
        return when (kind) {
            5 -> (E4_2.x.get() as C4_2).I()
            6 -> (E4_2.x.get() as C4_2).w()
            7 -> (T5_2.x.get() as S5_2).a()
            else -> (u5_2.x.get() as t5_2).zzb()
        }
    }

    companion object {
        fun packFloats(x: Float, y: Float): Long {
            val xBits = x.toRawBits().toLong()
            val yBits = y.toRawBits().toLong()
            // The mask stops a negative y from sign-extending into the high half and overwriting
            // x's bits.
            return (xBits shl 32) or (yBits and 0xFFFFFFFFL)
        }

        fun matchesKeyCode(keyCode: Int, keyEvent: KeyEvent): Boolean {
            val registryKey = KeyCodeRegistry.fromNativeKeyCode(keyEvent.keyCode)
            // Only the high 32 bits of the registry value are compared with keyCode.
            return (registryKey shr 32).toInt() == keyCode
        }

        fun computeScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scaleMode: ScaleMode): Double {
            // Doubles avoid integer division. Source 100x50 into 200x200 gives scaleX 2 and scaleY
            // 4. A zero source size gives Infinity, or NaN when the destination size is also zero.
            val scaleX = dstWidth.toDouble() / srcWidth
            val scaleY = dstHeight.toDouble() / srcHeight

            // The first mode fills the destination, the second fits inside it.
            return when (scaleMode.ordinal) {
                // For that example the fill mode returns 4 and the fit mode returns 2.
                0 -> max(scaleX, scaleY)
                1 -> min(scaleX, scaleY)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Lines must be sorted with non-overlapping ranges, where endIndex is exclusive. With
         * lines [0,5) and [5,9), offset 5 returns 1 and offset 9 returns -3.
         */
        fun findLineAtOffset(lines: List<TextBlock>, offset: Int): Int {
            var low = 0
            var high = lines.size - 1

            while (low <= high) {
                // Unsigned shift keeps the midpoint right even if low + high overflows Int.
                val mid = (low + high) ushr 1
                val line = lines[mid]
                val comparison = if (line.startIndex > offset) 1 else if (line.endIndex <= offset) -1 else 0

                if (comparison < 0) {
                    low = mid + 1
                } else if (comparison <= 0) {
                    return mid
                } else {
                    high = mid - 1
                }
            }
            return -(low + 1)
        }

        /**
         * Same search keyed on startLineIndex and endLineIndex, with the arguments in the reverse
         * order.
         */
        fun findLineAtIndex(index: Int, lines: ArrayList<TextBlock>): Int {
            var low = 0
            var high = lines.size - 1

            while (low <= high) {
                val mid = (low + high) ushr 1
                val line = lines[mid]
                val comparison = if (line.startLineIndex > index) 1 else if (line.endLineIndex <= index) -1 else 0

                if (comparison < 0) {
                    low = mid + 1
                } else if (comparison <= 0) {
                    return mid
                } else {
                    high = mid - 1
                }
            }
            return -(low + 1)
        }

        /**
         * Top is inclusive and bottom exclusive, so a y above the first line returns -1.
         */
        fun findLineAtY(lines: ArrayList<TextBlock>, y: Float): Int {
            var low = 0
            var high = lines.size - 1

            while (low <= high) {
                val mid = (low + high) ushr 1
                val line = lines[mid]
                val comparison = if (line.top > y) 1 else if (line.bottom <= y) -1 else 0

                if (comparison < 0) {
                    low = mid + 1
                } else if (comparison <= 0) {
                    return mid
                } else {
                    high = mid - 1
                }
            }
            return -(low + 1)
        }

        fun forEachLineInRange(lines: ArrayList<TextBlock>, range: Long, action: (TextBlock) -> Unit) {
            var index = findLineAtOffset(lines, TextRanges.start(range))
            // A miss like -3 becomes 2, the first line that starts after the range start.
            if (index < 0) index = -(index + 1)
            val size = lines.size

            while (index < size) {
                val line = lines[index]
                // The range end is exclusive, so a line starting exactly there is not visited.
                if (line.startIndex >= TextRanges.end(range)) break
                // Empty lines are skipped, but the walk goes on past them.
                if (line.startIndex != line.endIndex) {
                    action.invoke(line)
                }
                index++
            }
        }

        fun toExtractedText(value: EditingValue): ExtractedText {
            val extractedText = ExtractedText()
            val text = value.content.text
            extractedText.text = text
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            // -1 marks this as a report of the whole text rather than a partial change.
            extractedText.partialStartOffset = -1
            val selection = value.selection
            extractedText.selectionStart = TextRanges.start(selection)
            extractedText.selectionEnd = TextRanges.end(selection)
            // The value 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text has no
            // newline.
            extractedText.flags = if (!value.content.text.contains('\n')) 1 else 0
            return extractedText
        }
    }
}
