/*
 * Wraps a single delegate that is either a route set (from the no-argument constructor) or a
 * ViewModelHolder. get serves the holder's observable, and removeRoute edits the set.
 */
package app.util2

import app.di.DefinitionProvider
import app.model.Item
import app.network.Route
import app.reactive.Observable
import app.viewmodel.ViewModelHolder

/**
 * Holds either a set of routes or a [ViewModelHolder] whose observable is provided by [get].
 */
class RouteRegistry : DefinitionProvider<Any?> {

    @JvmField
    var delegate: Any?

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor() {
        delegate = LinkedHashSet<Route>()
    }

    /**
     * Needs a ViewModelHolder delegate; with a route-set delegate the cast throws.
     */
    override fun get(): Any? {
        val observable: Observable<Item> = (delegate as ViewModelHolder).observable
        Analytics.checkNotNull(observable)
        return observable
    }

    @Synchronized
    fun removeRoute(route: Route) {
        @Suppress("UNCHECKED_CAST")
        (delegate as MutableSet<Route>).remove(route)
    }

}
