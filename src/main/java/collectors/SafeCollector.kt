package collectors

import app.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext

/**
 * Collector handed to a flow's block: values may only be emitted from the collecting coroutine
 * and only until the collection ends.
 */
class SafeCollector<T>(
    private val collector: FlowCollector<T>,
    private val collectContext: CoroutineContext,
) : FlowCollector<T> {
    /**
     * Set by releaseIntercepted when collection ends; any later emit then fails the first check.
     */
    private var released = false

    override suspend fun emit(value: T) {
        check(!released) { "Flow emitted after its collection ended" }
        // Jobs are compared by identity, so emitting from a child coroutine or another job fails.
        check(currentCoroutineContext()[Job] === collectContext[Job]) {
            "Flow emitted from another coroutine than the one collecting it"
        }
        collector.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
