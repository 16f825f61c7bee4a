/*
 * Holds a StatusApi as a public property and declares no methods.
 */
package app.data

import no.talvevex.obosapp.api.StatusApi

class StatusRepository(val api: StatusApi)
