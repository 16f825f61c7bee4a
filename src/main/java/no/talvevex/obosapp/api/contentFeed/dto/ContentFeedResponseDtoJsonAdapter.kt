/*
 * Converts ContentFeedResponseDto to and from JSON with Moshi, handling its single content field.
 * Reading matches names against a prebuilt options table, hands the list to a nested list adapter
 * and skips unknown names; writing emits the same one-field object through that adapter.
 */
package no.talvevex.obosapp.api.contentFeed.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ContentFeedResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentFeedResponseDto>() {
  /**
   * Index 0 from selectName corresponds to this sole name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val listOfNullableContentAdapter: JsonAdapter<List<ContentFeedResponseDto.Content>> =
      moshi.adapter(newParameterizedType(List::class.java,
      ContentFeedResponseDto.Content::class.java), emptySet(), "content")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ContentFeedResponseDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ContentFeedResponseDto {
    var content: List<ContentFeedResponseDto.Content>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for content fails here at once rather than leaving the field unset.
        0 -> content = listOfNullableContentAdapter.fromJson(reader) ?: throw unexpectedNull("content",
            "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object never had a content name, construction fails; a repeated content name
    // overwrites the earlier value.
    return ContentFeedResponseDto(
        content = content ?: throw missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentFeedResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    listOfNullableContentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
