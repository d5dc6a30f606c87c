package di.scope

import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(koin: ia.b_2) {
    val scopes = hashSetOf<qa.a_2>().apply {
        val scopes = ConcurrentHashMap<Any, sa.f_2>()
        // rootScope is lateinit and is first assigned here, while scopes is being built.
        rootScope = sa.f_2(ROOT_QUALIFIER, koin)
        add(rootScope.a)
        scopes[rootScope.b] = rootScope
    }
    lateinit var rootScope: sa.f_2

    companion object {
        private val ROOT_QUALIFIER = qa.b_2("_")
    }
}
