/*
 * Builds a set that holds the root scope's qualifier, and creates that root scope for the given
 * Koin while the set is being built.
 */
package di.scope

import java.util.concurrent.ConcurrentHashMap
import org.koin.core.Koin
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class ScopeRegistry(koin: Koin) {
    val scopes = hashSetOf<Qualifier>().apply {
        val scopes = ConcurrentHashMap<Any, Scope>()
        // rootScope is assigned here, inside the set's initializer. It is lateinit and has no
        // initializer of its own, so the later declaration does not overwrite it.
        rootScope = Scope(ROOT_QUALIFIER, "_", true, koin)
        add(rootScope.scopeQualifier)
        scopes[rootScope.id] = rootScope
    }
    lateinit var rootScope: Scope

    companion object {
        private val ROOT_QUALIFIER = StringQualifier("_")
    }
}
