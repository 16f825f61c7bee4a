/*
 * A LinearLayout with a title and subtitle whose text, colours, text appearances, sizes and layout
 * come from XML attributes or from the properties below. The init block inflates the binding
 * before the constructor body reads the attributes, so the setters can reach the views. The
 * constructor applies its settings in a fixed order, so later steps override earlier ones.
 */
package no.talvevex.obosapp.views

import androidx.core.content.ContextCompat
import app.bindings.TitleSubtitleViewBinding
import app.deeplink.getInflater
import app.deeplink.hide
import app.deeplink.show
import styleables.ObosStyleables
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout

class ObosTitleSubtitleView : LinearLayout {
    private val binding: TitleSubtitleViewBinding

    var title: String? = null
        set(value) {
            field = value
            binding.tvTitleSubtitleViewTitle.text = value
        }

    /**
     * Unlike the colours read in the constructor, this value is a colour resource, resolved with
     * the context before it reaches the view.
     */
    var titleColor: Int? = null
        set(value) {
            field = value
            if (value != null) {
                binding.tvTitleSubtitleViewTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        value
                    )
                )
            }
        }

    var subTitle: String? = null
        set(value) {
            field = value
            if (value == null) binding.tvTitleSubtitleViewSubtitle.hide()
            else {
                binding.tvTitleSubtitleViewSubtitle.text = value
                binding.tvTitleSubtitleViewSubtitle.show()
            }
        }

    /**
     * This also takes a colour resource id, like titleColor. Null leaves the subtitle colour
     * unchanged.
     */
    var subtitleColor: Int? = null
        set(value) {
            field = value
            if (value != null) {
                binding.tvTitleSubtitleViewSubtitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        value
                    )
                )
            }
        }

    init {
        binding = TitleSubtitleViewBinding.inflate(context.getInflater(), this, true)
    }

    /**
     * The order is: shared colour (1), text appearances (6, 9), shared size (0), per-line sizes
     * (5, 10), then per-line colours (8, 4). A zero from any getter counts as an absent attribute,
     * so that step is skipped.
     */
    @SuppressLint("ResourceAsColor")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.obtainStyledAttributes(
            attrs,
            ObosStyleables.TITLE_SUBTITLE_VIEW,
            0, 0
        ).apply {
            title = getString(7)
            subTitle = getString(3)
            val horizontalLayout = getBoolean(11, false)
            val textColor = getColor(1, 0)
            // Because zero means unset, a colour whose value is 0 given in XML is ignored here and
            // for the per-line colours.
            if (textColor != 0) {
                binding.tvTitleSubtitleViewSubtitle.setTextColor(textColor)
                binding.tvTitleSubtitleViewTitle.setTextColor(textColor)
            }

            val subtitleTextApperance =
                getResourceId(6, 0)
            val titleTextAppearance =
                getResourceId(9, 0)
            // setTextAppearance can replace colour and size with values from the style, which is
            // why the explicit sizes and per-line colours are applied after it.
            if (subtitleTextApperance != 0)
                binding.tvTitleSubtitleViewSubtitle.setTextAppearance(subtitleTextApperance)
            if (titleTextAppearance != 0)
                binding.tvTitleSubtitleViewTitle.setTextAppearance(titleTextAppearance)

            // The shared size sets both lines, and the per-line sizes then override it. For
            // example, xSize 40px, ySize 32px and zSize 0 give a 40px title and a 32px subtitle.
            val xSize = getDimensionPixelSize(0, 0)
            if (xSize != 0) {
                binding.tvTitleSubtitleViewSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, xSize.toFloat())
                binding.tvTitleSubtitleViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, xSize.toFloat())
            }
            val ySize =
                getDimensionPixelSize(5, 0)
            if (ySize != 0)
                binding.tvTitleSubtitleViewSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ySize.toFloat())
            val zSize = getDimensionPixelSize(10, 0)
            if (zSize != 0)
                binding.tvTitleSubtitleViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, zSize.toFloat())

            val fullWidth = getBoolean(2, false)
            val titleColor = getColor(8, 0)
            if (titleColor != 0) {
                binding.tvTitleSubtitleViewTitle.setTextColor(titleColor)
            }

            val subtitleColor = getColor(4, 0)
            if (subtitleColor != 0) {
                binding.tvTitleSubtitleViewSubtitle.setTextColor(subtitleColor)
            }
            // Every attribute is already held in a local, so the layout changes below do not read
            // from the recycled array.
            recycle()

            // When attribute 11 is true, the root is set to vertical orientation and both views
            // get fresh MATCH_PARENT width parameters with zero margins.
            if (horizontalLayout) {
                val layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(0, 0, 0, 0)
                binding.root.orientation = VERTICAL
                binding.tvTitleSubtitleViewTitle.layoutParams = layoutParams
                binding.tvTitleSubtitleViewSubtitle.layoutParams = layoutParams
            }

            // Both views receive the same LayoutParams object with weight 1, so they split the
            // spare width equally, and the subtitle aligns to the end. If the horizontal flag was
            // also set, these are the MATCH_PARENT params from the step above, now with a weight.
            if (fullWidth) {
                val layoutParams = binding.tvTitleSubtitleViewTitle.layoutParams as LayoutParams
                layoutParams.weight = 1f
                binding.tvTitleSubtitleViewTitle.layoutParams = layoutParams
                binding.tvTitleSubtitleViewSubtitle.layoutParams = layoutParams
                binding.tvTitleSubtitleViewSubtitle.textAlignment = TEXT_ALIGNMENT_VIEW_END
            }
        }
    }
}
