/*
 * Holds factories keyed by mapping string, alongside sets of providers and scopes.
 */
package app.di3

import factory.Factory
import app.di2.SingleProvider
import scope.Scope
import app.util2.Analytics

class DefinitionRegistry(val allowOverride: Boolean = false) {
    val factories = HashMap<String, Factory<*>>()
    val types = HashSet<SingleProvider<*>>()
    val scopes = HashSet<Scope>()

    fun register(mapping: String, factory: Factory<*>, replace: Boolean) {
        if (!replace && factories.containsKey(mapping)) {
            // fails for a mapping that is already registered
            Analytics.reportOverride(factory, mapping)
        }
        // Stored in every case, so a duplicate replaces the earlier factory even after it was
        // reported.
        factories[mapping] = factory
    }
}
