/*
 * Renders a list of portable-text blocks as Compose UI. renderBlocks, or the toComposable
 * extension that forwards to it, wraps all blocks in the app theme and a single selection
 * container, then calls renderBlock once per block. renderBlock picks a heading or base style from
 * the block's style and builds an annotated string from the child spans, applying bold, italic,
 * underline, strike-through and link marks. It then lays that string out in a row, after an
 * optional list marker. Each link span carries a string annotation tagged with its mark-definition
 * key, and the click handler reads that tag back to find the URI to open.
 */
package app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.selection.DisableSelection
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.theme.appFontFamily
import app.theme.captionStyle
import app.theme.headlineStyle
import app.theme.smallTextStyle
import app.ui.theme.AppTheme
import no.talvevex.obosapp.models.PortableText

@Composable
fun renderBlock(text: PortableText, decoration: TextAlign? = null, textStyle: TextStyle = MaterialTheme.typography.smallTextStyle, color: Color? = null, index: Int = 1, blockIndex: Int = 0, isCompact: Boolean = false, isSelectable: Boolean = true) {
	// Styles h2, h3 and h4 replace the caller's textStyle. Any other style, or a null one, keeps
	// textStyle.
	val clickTextStyle = when (text.style) {
		"h2" -> MaterialTheme.typography.headlineStyle
		"h3" -> MaterialTheme.typography.captionStyle
		"h4" -> {
			TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = appFontFamily, lineHeight = 24.sp)
		}

		else -> textStyle
	}

	// Alignment and line height go into one paragraph style that spans the whole block. Character
	// attributes go into spanStyle instead.
	val paragraphStyle =
		if (decoration != null) clickTextStyle.toParagraphStyle().copy(textAlign = decoration)
		else clickTextStyle.toParagraphStyle()
	// The color always overrides whatever color textStyle carries. A null color falls back to dark
	// gray.
	val spanStyle = clickTextStyle.toSpanStyle().copy(color = color ?: ColorPalette.darkGray)

	val annotatedText = buildAnnotatedString {
		pushStyle(paragraphStyle)

		// Spans are joined with one space. The lambda's index shadows the function's index
		// parameter.
		text.children
			?.forEachIndexed { index: Int, span ->
				if (index != 0) append(" ")

				// A mark is either a decorator name or the key of a markDefs entry. Only the first
				// mark with a matching definition counts, so marks ["strong", "a1"] with a def
				// keyed "a1" yield that def.
				val mark =
					span.marks?.mapNotNull { m -> text.markDefs?.firstOrNull { x -> x._key == m } }
						?.firstOrNull()

				// Only web, mail and phone links are shown as links
				val link = mark?.href?.let {
					if (Regex("(mailto:|tel:|http://|https://).*").matches(it))
						it
					else
						null
				}

				val markStyle = spanStyle.copy(
					fontWeight = if (span.marks?.contains("strong") == true) FontWeight.Bold else spanStyle.fontWeight,
					fontStyle = if (span.marks?.contains("em") == true) FontStyle.Italic else spanStyle.fontStyle,
					textDecoration = when {
						// Links are always underlined. Underline also outranks strike-through, so
						// a span marked with both gets only the underline.
						link != null -> TextDecoration.Underline
						span.marks?.contains("underline") == true -> TextDecoration.Underline
						span.marks?.contains("strike-through") == true -> TextDecoration.LineThrough
						else -> spanStyle.textDecoration
					},
				)

				// The tag is the mark-definition key, which the click handler uses to look the
				// definition up again.
				if (link != null && mark?._key != null)
					pushStringAnnotation(
						tag = mark._key,
						annotation = link
					)

				// Each span's style is pushed and popped around its own text, so marks never leak
				// into the next span.
				pushStyle(markStyle)
				append(span.text)
				pop()

				if (link != null) {
					pop()
				}

			}
		// Closes the paragraph style pushed before the spans.
		pop()
	}

	val urlHandler = LocalUriHandler.current

	// Spacing above a block depends on its style. The first block (blockIndex 0) gets no top
	// padding.
	val itemPadding = when (text.style) {
		"h2" -> 16f
		"h3" -> 8f
		"h4" -> 8f
		else -> 4f
	}

	Row(
		modifier = Modifier
			.fillMaxWidth()
			.padding(top = if (blockIndex == 0) 0.dp else itemPadding.dp),
		horizontalArrangement = Arrangement.spacedBy(
			8.dp,
			alignment = if (decoration == TextAlign.Center) Alignment.CenterHorizontally
			else Alignment.Start
		),
		verticalAlignment = Alignment.Top,
	) {
		if (text.listItem != null) {
			// The indent grows 16dp per nesting level, so level 2 is indented 32dp.
			val startPadding = text.level * 16
			// List markers are kept out of the selectable text.
			DisableSelection {
				// In compact mode, a numbered item shows its number in white bold inside a 32dp
				// teal circle.
				if (text.listItem == "number" && isCompact) {
					Text(
						text = index.toString(),
						modifier = Modifier
							.padding(start = startPadding.dp)
							.size(32.dp)
							.background(ColorPalette.tealDark, CircleShape)
							.wrapContentSize(Alignment.Center),
						style = TextStyle().merge(spanStyle).merge(paragraphStyle).copy(
							color = ColorPalette.white,
							fontWeight = FontWeight.Bold
						)
					)
				} else if (isCompact) {
					// A compact bullet is an 8dp teal dot, nudged 6dp down from the row's vertical
					// centre.
					Canvas(
						modifier = Modifier
							.padding(start = startPadding.dp, top = 6.dp)
							.size(8.dp)
							.align(Alignment.CenterVertically)
					) {
						drawCircle(ColorPalette.teal)
					}

				} else {
					// index is the block's position plus one across all blocks, not only list
					// items. A numbered item that follows a heading therefore shows "2.".
					Text(
						text = when (text.listItem) {
							"number" -> "${index}."
							else -> "\u2022"
						},
						modifier = Modifier.padding(start = startPadding.dp),
						style = TextStyle().merge(spanStyle).merge(paragraphStyle).copy(
							color = ColorPalette.teal
						),
					)
				}
			}
		}

		// Only the selectable variant handles taps. The plain Text path renders links underlined
		// but never opens them.
		if (isSelectable) {
			ClickableText(
				text = annotatedText, onClick = { offset ->
					var url: String? = null
					annotatedText.getStringAnnotations(offset, offset).firstOrNull()?.apply {
						// The definition matching the tapped annotation's tag supplies the URL. If
						// no definition matches, the first href found among all the block's span
						// marks is used instead.
						text.markDefs?.firstOrNull { x -> x._key == tag }?.let {
							url = it.href
						} ?: text.children?.flatMap { x -> x.marks ?: emptyList() }
							?.mapNotNull { cm ->
								text.markDefs?.firstOrNull { x ->
									x._key == cm
								}?.href
							}?.firstOrNull()?.let { url = it }
					}
					url?.let {
						// Opens the URL through the platform URI handler from the composition.
						urlHandler.openUri(it)
					}
				})
		} else {
			Text(text = annotatedText)
		}
	}
}

/**
 * Stacks blocks in a column, passing each block's one-based position for list numbering and its
 * zero-based position for spacing.
 */
@Composable
fun renderBlocks(
	text: List<PortableText>,
	modifier: Modifier = Modifier,
	decoration: TextAlign? = null,
	textStyle: TextStyle = MaterialTheme.typography.smallTextStyle,
	color: Color? = null,
	isCompact: Boolean = false,
	isSelectable: Boolean = true
) {
	AppTheme {
		// A single container lets a selection run across several blocks.
		SelectionContainer {
			Column(modifier = modifier) {
				text.forEachIndexed { index, item ->
					renderBlock(
						item,
						decoration = decoration,
						textStyle = textStyle,
						color = color,
						index = index + 1,
						blockIndex = index,
						isCompact = isCompact,
						isSelectable = isSelectable
					)
				}
			}
		}
	}
}

/**
 * Forwards every argument unchanged, so a list can be rendered with list.toComposable().
 */
@Composable
fun List<PortableText>.toComposable(
	modifier: Modifier = Modifier,
	decoration: TextAlign? = null,
	textStyle: TextStyle = MaterialTheme.typography.smallTextStyle,
	color: Color? = null,
	isCompact: Boolean = false,
	isSelectable: Boolean = true
) = renderBlocks(
	this,
	modifier = modifier,
	decoration = decoration,
	textStyle = textStyle,
	color = color,
	isCompact = isCompact,
	isSelectable = isSelectable
)
