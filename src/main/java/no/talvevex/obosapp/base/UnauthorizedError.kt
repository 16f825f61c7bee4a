/*
 * IOException subtype for an unauthorized outcome, created with no message or cause.
 */
package no.talvevex.obosapp.base

import java.io.IOException

class UnauthorizedError : IOException()
