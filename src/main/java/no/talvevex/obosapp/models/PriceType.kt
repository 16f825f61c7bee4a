package no.talvevex.obosapp.models

import com.squareup.moshi.JsonClass

/**
 * Brief:  Price types.
 * Values: ASKING (Asking price), FIXED (Fixed price)
 */
@JsonClass(generateAdapter = false)
enum class PriceType {
    ASKING,
    FIXED
}
