/*
 * Receiver of flow values, each passed in by a suspending emit.
 */
package app.flow

interface FlowCollector<in T> {
	suspend fun emit(value: T)
}
