/*
 * Callback that receives the index of the item the user selected.
 */
package app.obrafen

interface PositionSelectionListener {

    fun onPositionSelected(position: Int)
}
