/*
 * Parcelable model of one rich-text block: style, list kind, nesting level (0 unless set), text
 * spans and the link definitions those spans can refer to.
 */
package no.talvevex.obosapp.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PortableText(
    val _key: String?,
    val _type: String?,
    val style: String?,
    val listItem: String?,
    val level: Int = 0,
    val children: List<Span>?,
    val markDefs: List<LinkMarkDefs>?
): Parcelable {

    /**
     * Marks hold style names such as "strong" or, in the test data, the _key of a LinkMarkDefs
     * from the same block.
     */
    @Parcelize
    data class Span(
        val _key: String?,
        val _type: String?,
        val text: String,
        val marks: List<String>?
    ): Parcelable

    @Parcelize
    data class LinkMarkDefs(
        val _key: String?,
        val _type: String?,
        val href: String?
    ): Parcelable
}
