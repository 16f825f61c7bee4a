/*
 * Holds Portable Text blocks, in Norwegian and Swedish, explaining that the residence address
 * cannot be changed, plus a composable that shows an info dialog about the address. Each block
 * holds a list of spans, and each span's marks list carries formatting such as strong.
 * showInfoSheet passes the caller's visibility flag and close callback straight into TitledDialog.
 * It takes the dialog body from BottomSheetLambdas.bottomSheetContent, so what the dialog shows is
 * decided there and not by this object's lists.
 */
package app.address

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.TitledDialog
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.PortableText
import androidx.compose.ui.res.stringResource

object AddressChangeInfo {

    /**
     * Three blocks: a normal paragraph at level 0 with no listItem, then two bullet items at level
     * 1. In each bullet only the middle span is marked strong, so just the address type is
     * emphasised. The plain spans before and after it carry the surrounding spaces, so trimming
     * them would join the words together.
     */
    val norwegianContent: List<PortableText> = listOf(
        PortableText(
            _key = "cd2fe62ccb0c",
            _type = "block",
            style = "normal",
            listItem = null,
            level = 0,
            children = listOf(
                PortableText.Span(
                    _key = "4f331163e00e",
                    _type = "span",
                    text = "Bostedsadressen er ACME-boligen din og kan ikke endres. Du kan derimot:",
                    marks = emptyList(),
                ),
            ),
            markDefs = emptyList(),
        ),
        PortableText(
            _key = "3247b86f5dc5",
            _type = "block",
            style = "normal",
            listItem = "bullet",
            level = 1,
            children = listOf(
                PortableText.Span(
                    _key = "23fee6cf6c8e",
                    _type = "span",
                    text = "legge til en ",
                    marks = emptyList(),
                ),
                PortableText.Span(
                    _key = "b3445546e501",
                    _type = "span",
                    text = "fakturaadresse",
                    marks = listOf("strong"),
                ),
                PortableText.Span(
                    _key = "c456c81d0b00",
                    _type = "span",
                    text = " for å motta papirfaktura til en annen adresse.",
                    marks = emptyList(),
                ),
            ),
            markDefs = emptyList(),
        ),
        PortableText(
            _key = "82679c46558e",
            _type = "block",
            style = "normal",
            listItem = "bullet",
            level = 1,
            children = listOf(
                PortableText.Span(
                    _key = "e4f26d3dce25",
                    _type = "span",
                    text = "legge til en ",
                    marks = emptyList(),
                ),
                PortableText.Span(
                    _key = "ef2fed5d4fb0",
                    _type = "span",
                    text = "postadresse",
                    marks = listOf("strong"),
                ),
                PortableText.Span(
                    _key = "755eea6880d0",
                    _type = "span",
                    text = " for å motta ACME-bladet eller annen post fra ACME til en annen adresse.",
                    marks = emptyList(),
                ),
            ),
            markDefs = emptyList(),
        ),
    )
    /**
     * Holds a single normal paragraph and no bullet items. Its block and span reuse the _key
     * values of the first Norwegian block.
     */
    val swedishContent: List<PortableText> = listOf(
        PortableText(
            _key = "cd2fe62ccb0c",
            _type = "block",
            style = "normal",
            listItem = null,
            level = 0,
            children = listOf(
                PortableText.Span(
                    _key = "4f331163e00e",
                    _type = "span",
                    text = "Bostadsadressen är din ACME-bostad och kan inte ändras.",
                    marks = emptyList(),
                ),
            ),
            markDefs = emptyList(),
        ),
    )
    /**
     * The info icon and the close button both call onClose, so either tap dismisses the dialog,
     * and whether it shows is decided only by visible. The title always comes from
     * R.string.norwegian_address. The modifier applies 56 dp of top padding and 32 dp of
     * horizontal padding before filling the remaining space.
     */
    @Composable
    fun showInfoSheet(visible: Boolean, onClose: () -> Unit) {
        TitledDialog.TitledDialogContent(
            title = stringResource(R.string.norwegian_address),
            modifier = Modifier
                .padding(top = 56.dp)
                .padding(horizontal = 32.dp)
                .fillMaxSize(),
            onInfoIconClick = onClose,
            onCloseClick = onClose,
            visible = visible,
            content = BottomSheetLambdas.bottomSheetContent,
        )
    }
}
