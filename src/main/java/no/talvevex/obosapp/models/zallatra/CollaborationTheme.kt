/*
 * Two completion themes a collaborative project can resolve to.
 */
package no.talvevex.obosapp.models.zallatra

enum class CollaborationTheme {
    DEFAULT,
    COLLABORATION
}
