package app.flow

// Collector that fails on any emitted value.
class NullCollector : FlowCollector<Any?> {
	/**
	 * Every emit throws, so any collect into this ends with NullPointerException.
	 */
	override suspend fun emit(value: Any?) = throw NullPointerException()
}
