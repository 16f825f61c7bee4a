/*
 * A text view that strokes a line under each laid-out line of text, a fixed gap below the
 * baseline. The colour and width live in one Paint shared between the properties and onDraw. The
 * constructor creates that paint before reading the attributes and widens line spacing to leave
 * room for the line, and each property change redraws the view.
 */
package no.talvevex.obosapp.views

import styleables.ObosStyleables
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

class UnderlinedTextView : AppCompatTextView {
    private val rect: Rect
    private val paint: Paint
    private val underlineGap: Float

    /**
     * There is no backing field; the colour is stored only in the paint, and changing it redraws
     * the view.
     */
    var underLineColor: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidate()
        }

    var underlineWidth: Float = 0f
        set(value) {
            field = value
            paint.strokeWidth = value
            invalidate()
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // The width defaults to 2dp in pixels. At density 3, for example, that is 6px.
        val density = context.resources.displayMetrics.density;
        // A 1.3 spacing multiplier plus 1px adds room below each line for the underline.
        this.setLineSpacing(1f, 1.3f)
        underlineGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics)
        // The paint must exist before the attributes are read, because the underlineWidth setter
        // writes its stroke width.
        paint = Paint()
        val underlineColor: Int
        context.obtainStyledAttributes(
            attrs,
            ObosStyleables.UNDERLINED_TEXT_VIEW,
            0, 0
        ).apply {
            underlineColor =
                getColor(0, 0xFFAA79FF.toInt());
            underlineWidth =
                getDimension(1, 2 * density) // 2dp
            recycle()
        }
        // Reading underlineWidth above already called invalidate(). The paint gets its remaining
        // values here.
        rect = Rect()
        paint.style = Paint.Style.STROKE
        paint.color = underlineColor;
        paint.strokeWidth = underlineWidth;
    }

    override fun onDraw(canvas: Canvas) {
        // For each line, the baseline, the x of the first character and the x after the last
        // character give one horizontal stroke.
        var i = 0
        val count: Int = lineCount
        val layout = this.layout
        while (i < count) {
            val baseline: Int = getLineBounds(i, rect)
            val lineStart: Int = layout.getLineStart(i)
            var lineEnd: Int = layout.getLineEnd(i)
            val xStart: Float = layout.getPrimaryHorizontal(lineStart)
            // Dropping one trailing whitespace character stops the line under "world" rather than
            // under the space where "Hello world " wraps. The lineStart check avoids reading index
            // -1 on an empty line.
            if (lineEnd != lineStart && Character.isWhitespace(text[lineEnd - 1])) {
                lineEnd = lineEnd - 1;
            }
            val xEnd: Float = layout.getSecondaryHorizontal(lineEnd)
            // The stroke is centred on baseline + width + gap. With a 100px baseline, a 6px width
            // and a 6px gap, it lies at y = 112.
            canvas.drawLine(xStart, baseline + underlineWidth + underlineGap, xEnd, baseline + underlineWidth + underlineGap, paint)
            i++
        }
        // The underline is drawn first, so the text is painted on top of it.
        super.onDraw(canvas)
    }
}
