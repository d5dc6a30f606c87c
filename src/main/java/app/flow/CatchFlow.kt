package app.flow

import support.catchImpl

// Passes an upstream failure, if there is one, to the handler.
internal class CatchFlow<out T>(
	@JvmField val upstream: Flow<T>,
	@JvmField val handler: suspend FlowCollector<@UnsafeVariance T>.(Throwable) -> Unit
) : Flow<T?> {

	override suspend fun collect(collector: FlowCollector<T?>) {
		// The handler gets the same collector, so it can still emit fallback values downstream.
		catchImpl(upstream, collector)?.let { cause ->
			handler(collector, cause)
		}
	}
}
