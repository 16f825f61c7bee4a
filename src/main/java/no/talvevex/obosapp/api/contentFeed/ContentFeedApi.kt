/*
 * Retrofit endpoints for the content feed; each suspend call takes the raw Authorization header
 * value from the caller and returns the decoded response body.
 */
package no.talvevex.obosapp.api.contentFeed

import no.talvevex.obosapp.api.contentFeed.dto.ArticleDto
import no.talvevex.obosapp.api.contentFeed.dto.ContentFeedResponseDto
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface ContentFeedApi {
    @GET("content-feed/list")
    suspend fun fetchContentFeedNew(
        @Header("Authorization") token: String,
    ): ContentFeedResponseDto
    /**
     * The id argument fills the {id} path segment.
     */
    @GET("content-feed/article/{id}")
    suspend fun fetchArticleContent(
        @Header("Authorization") token: String,
        @Path("id") id: String,
    ): ArticleDto
}
