/*
 * Holds a ContentFeedApi as a public property and declares no methods.
 */
package app.data

import no.talvevex.obosapp.api.contentFeed.ContentFeedApi

class ContentFeedRepository(val api: ContentFeedApi)
