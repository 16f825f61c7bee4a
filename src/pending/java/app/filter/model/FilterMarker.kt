/*
 * Declares a FilterTag subtype with no members of its own.
 */
package app.filter.model

interface FilterMarker : FilterTag
