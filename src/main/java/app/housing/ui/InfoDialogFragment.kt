/*
 * Shows a modal dialog with a title, a body text and one or two buttons, all read from the
 * fragment arguments in onCreate, so the arguments must be set before the fragment is created.
 * onCreateView inflates the button panel layout, fills its views and can bold one phrase of the
 * body. The view binding exists only between onCreateView and onDestroyView.
 */
package app.housing.ui

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.bindings.ButtonPanelBinding
import app.callbacks2.ClickHandler
import app.callbacks2.ReportClickListener
import no.talvevex.obosapp.R

class InfoDialogFragment : DialogFragment() {
    var binding: ButtonPanelBinding? = null

    private lateinit var title: String
    private lateinit var body: String
    private var textToBold: String? = null
    private lateinit var btnTopTitle: String
    private var bottomButtonTitle: String? = null
    var topButtonAction: (() -> Unit)? = null
    var bottomButtonAction: (() -> Unit)? = null
    var dismissAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null arguments bundle, or a missing title, body or top button title, throws
        // IllegalArgumentException; text_to_bold and bottom_button_title may be absent.
        title = arguments?.getString("title") ?: throw IllegalArgumentException()
        body = arguments?.getString("body") ?: throw IllegalArgumentException()
        textToBold = arguments?.getString("text_to_bold")
        btnTopTitle = arguments?.getString("top_button_title") ?: throw IllegalArgumentException()
        bottomButtonTitle = arguments?.getString("bottom_button_title")
        // Drops the window title and uses the light device-default dialog theme with minimum
        // width.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ButtonPanelBinding.inflate(inflater, container, false)
        val root = binding?.root
        val titleView = root?.findViewById<TextView>(R.id.title_dialog)
        val details = root?.findViewById<TextView>(R.id.details)
        val topButton = root?.findViewById<Button>(R.id.btn_top)
        val bottomButton = root?.findViewById<Button>(R.id.btn_bottom)
        titleView?.text = title
        // The phrase is styled only when it occurs in the body; a null or absent phrase leaves the
        // body plain.
        if (textToBold != null && body.contains(textToBold!!)) {
            val builder = SpannableStringBuilder(body)
            // indexOf finds only the first occurrence, so later repeats stay plain; for body "Pay
            // by Friday" and phrase "Friday", start is 7 and end is 13.
            val startIndex = body.indexOf(textToBold!!)
            val endIndex = startIndex + textToBold!!.length
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                ForegroundColorSpan(Color.BLACK),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                RelativeSizeSpan(1f),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            details?.text = builder
        } else {
            details?.text = body
        }
        topButton?.text = btnTopTitle
        // The top button's listener gets the value 1 and this fragment; the bottom button's
        // listener gets 2.
        topButton?.setOnClickListener(ReportClickListener(1, this))
        // Without a bottom title the bottom button is set to GONE, so it takes no space and the
        // dialog shows one button.
        if (bottomButtonTitle != null) {
            bottomButton?.text = bottomButtonTitle
            bottomButton?.setOnClickListener(ClickHandler(2, this))
        } else {
            bottomButton?.visibility = View.GONE
        }
        // binding was assigned at the start of this call, so it is not null here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from keeping the destroyed view hierarchy; it
        // stays null until the next onCreateView.
        binding = null
    }
}
