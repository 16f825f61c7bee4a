/*
 * IOException subtype for a failed precondition, created with no message or cause.
 */
package no.talvevex.obosapp.base

import java.io.IOException

class PreconditionFailedError : IOException()
