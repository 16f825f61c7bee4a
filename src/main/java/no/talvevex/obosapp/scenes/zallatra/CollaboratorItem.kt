/*
 * A collaborator slot is a placeholder, an image given by URL, or an add-collaborator entry.
 */
package no.talvevex.obosapp.scenes.zallatra

sealed class CollaboratorItem {
	object Placeholder : CollaboratorItem()
	data class CollaboratorImage(val imageUrl: String) : CollaboratorItem()
	object AddCollaborator : CollaboratorItem()
}
