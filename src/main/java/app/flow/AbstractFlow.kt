package app.flow

import collectors.SafeCollector
import kotlinx.coroutines.currentCoroutineContext

/**
 * Collects through a [SafeCollector] bound to the caller's context and
 * releases it once collecting ends, also on failure.
 */
abstract class AbstractFlow<T> : Flow<T> {
	final override suspend fun collect(collector: FlowCollector<T>) {
		val safeCollector = SafeCollector(collector, currentCoroutineContext())
		try {
			(this as BuilderFlow<T>).block(safeCollector)
		} finally {
			// In finally so the collector is released even when the block throws or is cancelled.
			safeCollector.releaseIntercepted()
		}
	}
}
