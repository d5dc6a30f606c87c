/*
 * A source that hands its values to a collector through emit.
 */
package app.flow

interface Flow<out T> {
	suspend fun collect(collector: FlowCollector<T>)
}
