/*
 * A type that is both a flow and a collector, with close.
 */
package app.flow

interface ClosableFlowCollector<T> : Flow<T>, FlowCollector<T> {
	fun close()
}
