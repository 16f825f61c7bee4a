package app.data

import no.talvevex.obosapp.api.contentFeed.ContentFeedApi

class ContentFeedRepository(private val api: ContentFeedApi)
