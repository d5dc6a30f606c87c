package support

import app.flow.CatchCollector
import app.flow.Flow
import app.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Collects upstream into collector and returns the upstream's failure, or null when it completed;
 * a failure thrown by the collector itself is rethrown, not caught.
 */
suspend fun <T> catchImpl(upstream: Flow<T>, collector: FlowCollector<T?>): Throwable? {
    val fromDownstream = Ref.ObjectRef<Throwable?>()
    try {
        upstream.collect(CatchCollector(collector, fromDownstream))
    } catch (e: Throwable) {
        // An exception identical to the one held in fromDownstream came from the collector and is
        // rethrown. Any other exception is the upstream failure and is returned.
        if (e === fromDownstream.element) throw e
        return e
    }
    return null
}
