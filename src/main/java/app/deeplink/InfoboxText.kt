/*
 * Holds an infobox's text: the title is optional and the description is required.
 */
package app.deeplink

data class InfoboxText(val title: String?, val description: String)
