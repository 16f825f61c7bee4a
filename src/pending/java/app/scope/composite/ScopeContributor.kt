/*
 * Declares the lookup hooks a scope contributor supplies for a class or member scope. Get methods
 * return a new list, collect methods append into a list the caller owns, and recordLookup only
 * reports a lookup. Every method needs a LookupContext in scope.
 */
package app.scope.composite

import descriptors.ClassConstructorDescriptor
import descriptors.ClassDescriptor
import descriptors.PropertyDescriptor
import descriptors.SimpleFunctionDescriptor
import location.LookupLocation
import lookup.LookupContext
import names.Identifier
import scopes.MemberScope

interface ScopeContributor {
    context(LookupContext)
    fun getConstructors(thisDescriptor: ClassDescriptor): ArrayList<ClassConstructorDescriptor>

    context(LookupContext)
    fun recordLookup(
        thisDescriptor: ClassDescriptor,
        name: Identifier,
        location: LookupLocation,
    )

    context(LookupContext)
    fun getFunctionNames(thisDescriptor: ClassDescriptor): ArrayList<Identifier>

    context(LookupContext)
    fun collectFunctionsByName(
        thisDescriptor: MemberScope,
        name: Identifier,
        result: ArrayList<SimpleFunctionDescriptor>,
    )

    context(LookupContext)
    fun getPropertyNames(thisDescriptor: MemberScope): ArrayList<Identifier>

    context(LookupContext)
    fun collectNestedClasses(thisDescriptor: ClassDescriptor, result: ArrayList<ClassDescriptor>)

    context(LookupContext)
    fun collectPropertiesByName(
        thisDescriptor: ClassDescriptor,
        name: Identifier,
        result: ArrayList<PropertyDescriptor>,
    )

    companion object {
        // A single shared CompositeScope, built when the companion is first accessed; it
        // implements this same interface, so the interface refers to its own implementation.
        val COMPOSITE = CompositeScope()
    }
}
