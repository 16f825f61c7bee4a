/*
 * Holds a SuggestApi as a public property and declares no methods.
 */
package app.data

import no.talvevex.obosapp.api.suggest.SuggestApi

class SuggestRepository(val api: SuggestApi)
