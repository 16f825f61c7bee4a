/*
 * Pairs optional link text with an optional URL; either may be null.
 */
package no.talvevex.obosapp.models.zallatra

data class LinkResource(val text: String?,
                        val url: String?)
