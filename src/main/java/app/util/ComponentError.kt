/*
 * Declares an Error subtype that carries only a message.
 */
package app.util

class ComponentError(message: String) : Error(message)
