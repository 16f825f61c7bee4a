/*
 * Aggregates ScopeContributor calls by forwarding each one to every entry of its contributor list
 * in order. Get calls concatenate the results into a new ArrayList, and collect calls let each
 * contributor append into the caller's result list. With the list empty, get calls return a new
 * empty list and collect calls leave result unchanged.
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

class CompositeScope : ScopeContributor {
    // No contributors are registered, so every call yields nothing
    private val contributors: List<ScopeContributor> = emptyList()

    /**
     * LookupContext is a context receiver, so it is passed implicitly to each contributor call
     * below.
     */
    context(LookupContext)
    override fun getConstructors(thisDescriptor: ClassDescriptor): ArrayList<ClassConstructorDescriptor> =
        contributors.flatMapTo(ArrayList()) { it.getConstructors(thisDescriptor) }

    context(LookupContext)
    override fun recordLookup(thisDescriptor: ClassDescriptor, name: Identifier, location: LookupLocation) {
        // recordLookup produces no result; it only notifies each contributor in list order.
        for (scopeContributor in contributors) {
            scopeContributor.recordLookup(thisDescriptor, name, location)
        }
    }

    context(LookupContext)
    override fun getFunctionNames(thisDescriptor: ClassDescriptor): ArrayList<Identifier> =
        contributors.flatMapTo(ArrayList()) { it.getFunctionNames(thisDescriptor) }

    context(LookupContext)
    override fun collectFunctionsByName(
        thisDescriptor: MemberScope,
        name: Identifier,
        result: ArrayList<SimpleFunctionDescriptor>,
    ) {
        // Results are appended in contributor order after whatever result already held; nothing is
        // cleared or deduplicated.
        for (scopeContributor in contributors) {
            scopeContributor.collectFunctionsByName(thisDescriptor, name, result)
        }
    }

    context(LookupContext)
    /**
     * Each call returns a fresh list, so callers may mutate it without affecting any contributor.
     */
    override fun getPropertyNames(thisDescriptor: MemberScope): ArrayList<Identifier> =
        contributors.flatMapTo(ArrayList()) { it.getPropertyNames(thisDescriptor) }

    context(LookupContext)
    override fun collectNestedClasses(thisDescriptor: ClassDescriptor, result: ArrayList<ClassDescriptor>) {
        for (scopeContributor in contributors) {
            scopeContributor.collectNestedClasses(thisDescriptor, result)
        }
    }

    context(LookupContext)
    override fun collectPropertiesByName(
        thisDescriptor: ClassDescriptor,
        name: Identifier,
        result: ArrayList<PropertyDescriptor>,
    ) {
        for (scopeContributor in contributors) {
            scopeContributor.collectPropertiesByName(thisDescriptor, name, result)
        }
    }
}
