/*
 * The collaborator section is either a list of collaborator items or Empty.
 */
package no.talvevex.obosapp.scenes.zallatra

sealed class CollaboratorsState {
	data class Collaborators(val items: List<CollaboratorItem>) : CollaboratorsState()
	object Empty : CollaboratorsState()
}
