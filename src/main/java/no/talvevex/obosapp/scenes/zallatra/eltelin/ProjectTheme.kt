/*
 * Picks the sales card styling, standard when a sales card exists.
 */
package no.talvevex.obosapp.scenes.zallatra.eltelin

sealed class ProjectTheme {

    object StandardTheme : ProjectTheme()
    object CollaborativeTheme : ProjectTheme()
}
