/*
 * Fixed sample PortableText lists with no logic of their own. The first list covers the shapes a
 * block can take: an h2 heading and a normal paragraph whose spans mix plain text with "strong"
 * and "underline" marks, level-1 bullet items (two carrying a mark equal to their block's link
 * _key, one with no marks), a plain paragraph, and numbered items that switch between levels 1 and
 * 2. The second list holds one short paragraph. Marks and markDefs appear both as empty lists and
 * as null, so code reading these models meets both forms.
 */
package no.talvevex.obosapp.models

/**
 * Non-list blocks leave level at its default 0, and list blocks set 1 or 2. _key values repeat,
 * both between spans of one block and between whole blocks, so they do not tell items apart in
 * this data. Each numbered item names its expected number in its text: pkt 1 and 2 at level 1,
 * then pkt 1 and 2 at level 2, then pkt 3 at level 1, which continues the outer count, and finally
 * a level-2 item that starts again at 1 after it. The third bullet repeats the second bullet's
 * text with its link mark and markDefs removed.
 */
val portableTextTestData = listOf(
    PortableText(
        _key = "2fd39d0c6974",
        _type = "block",
        style = "h2",
        listItem = null,
        children = listOf(
            PortableText.Span(
                _key = "0e4dc618871d0",
                _type = "span",
                text = "Du kan bruke forkjøpsretten",
                marks = listOf()
            ),
            PortableText.Span(
                _key = "0e4dc618871d0",
                _type = "span",
                text = "din på:",
                marks = listOf("strong")
            )
        ),
        markDefs = listOf()
    ),
    PortableText(
        _key = "f10428d7f389",
        _type = "block",
        style = "normal",
        listItem = null,
        children = listOf(
            PortableText.Span(
                _key = "2a09f65c27f10",
                _type = "span",
                text = "Bruktboliger i",
                marks = listOf()
            ),
            PortableText.Span(
                _key = "2a09f65c27f10",
                _type = "span",
                text = "Eksempelbo-borettslag",
                marks = listOf("strong", "underline")
            )
        ),
        markDefs = listOf()
    ),
    PortableText(
        _key = " d37ea6e9f5ea ",
        _type = "block",
        style = "normal",
        listItem = "bullet",
        children = listOf(
            PortableText.Span(
                _key = "922065626f3c0",
                _type = "span",
                text = "Slik fungerer forkjøp på bruktboliger lang lang liste lang lang liste lang lang liste lang lang liste",
                marks = listOf("92b59048456a")
            )
        ),
        markDefs = listOf(
            PortableText.LinkMarkDefs(
                _key = "92b59048456a",
                _type = "link",
                href = "https://nye.eksempelbo.example/brukt-bolig/forkjopsrett-brukt-bolig/"
            )
        ),
        level = 1
    ),
    PortableText(
        _key = "ba725b77f5bc",
        _type = "block",
        style = "normal",
        listItem = "bullet",
        children = listOf(
            PortableText.Span(
                _key = "a9c5d81445140",
                _type = "span",
                text = "Finn bruktbolig",
                marks = listOf("4ca67d125d75")
            )
        ),
        markDefs = listOf(
            PortableText.LinkMarkDefs(
                _key = "4ca67d125d75",
                _type = "link",
                href = "https://www.eksempelbo.example/privat/brukt-bolig/bruktboligsok"
            )
        ),
        level = 1
    ),
    PortableText(
        _key = "ba725b77f5bc",
        _type = "block",
        style = "normal",
        listItem = "bullet",
        children = listOf(
            PortableText.Span(
                _key = "a9c5d81445140",
                _type = "span",
                text = "Finn bruktbolig",
                marks = listOf()
            )
        ),
        markDefs = listOf(),
        level = 1
    ),
    PortableText(
        _key = "622f82c55230",
        _type = "block",
        style = "normal",
        listItem = null,
        children = listOf(
            PortableText.Span(
                _key = "1cb59daa36dc0",
                _type = "span",
                text = "Nye Eksempelbo-boliger",
                marks = listOf()
            )
        ),
        markDefs = listOf()
    ),
    PortableText(
        _key = "b43f43418741",
        _type = "block",
        style = "normal",
        listItem = "number",
        children = listOf(
            PortableText.Span(
                _key = "e0e86e7361710",
                _type = "span",
                text = "Nummerliste pkt 1 level 1 lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst lang tekst",
                marks = listOf("5694e17a18ba")
            )
        ),
        markDefs = listOf(
            PortableText.LinkMarkDefs(
                _key = "5694e17a18ba",
                _type = "link",
                href = "https://nye.eksempelbo.example/ny-bolig/artikler/generelle/slik-fungerer-forkjopsretten-pa-nye-eksempelbo-boliger/"
            )
        ),
        level = 1
    ),
    PortableText(
        _key = "b43f43418741",
        _type = "block",
        style = "normal",
        listItem = "number",
        children = listOf(
            PortableText.Span(
                _key = "e0e86e7361710",
                _type = "span",
                text = "Nummerliste pkt 2 level 1",
                marks = null
            )
        ),
        markDefs = null,
        level = 1
    ),
    PortableText(
        _key = "b43f43418741",
        _type = "block",
        style = "normal",
        listItem = "number",
        children = listOf(
            PortableText.Span(
                _key = "e0e86e7361710",
                _type = "span",
                text = "Nummerliste pkt 1 level 2",
                marks = null
            )
        ),
        markDefs = null,
        level = 2
    ),
    PortableText(
        _key = "b43f43418741",
        _type = "block",
        style = "normal",
        listItem = "number",
        children = listOf(
            PortableText.Span(
                _key = "e0e86e7361710",
                _type = "span",
                text = "Nummerliste pkt 2 level 2",
                marks = null
            )
        ),
        markDefs = null,
        level = 2
    ),
    PortableText(
        _key = "b43f43418741",
        _type = "block",
        style = "normal",
        listItem = "number",
        children = listOf(
            PortableText.Span(
                _key = "e0e86e7361710",
                _type = "span",
                text = "Nummerliste pkt 3 level 1",
                marks = null
            )
        ),
        markDefs = null,
        level = 1
    ),
    PortableText(
        _key = "b43f43418741",
        _type = "block",
        style = "normal",
        listItem = "number",
        children = listOf(
            PortableText.Span(
                _key = "e0e86e7361710",
                _type = "span",
                text = "Nummerliste pkt 1 level 2",
                marks = null
            )
        ),
        markDefs = null,
        level = 2
    )


    )

/**
 * A single normal block that is not a list item, so its level stays 0. Its two spans form one
 * sentence split in two parts: the first part has an empty mark list and the second is marked
 * strong. The block has no link definitions. It reuses the block _key and both span _key values of
 * the first block in portableTextTestData, so the two lists share identifiers.
 */
val portableTextInfoBoxTestData = listOf(
    PortableText(
        _key = "2fd39d0c6974",
        _type = "block",
        style = "normal",
        listItem = null,
        children = listOf(
            PortableText.Span(
                _key = "0e4dc618871d0",
                _type = "span",
                text = "Dette er en lang lang lang lang lang lang",
                marks = listOf()
            ),
            PortableText.Span(
                _key = "0e4dc618871d0",
                _type = "span",
                text = "test",
                marks = listOf("strong")
            )
        ),
        markDefs = listOf()
    )
)
