/*
 * Forwards each value downstream; if that emit throws, it stores the throwable in the shared ref
 * and rethrows it.
 */
package app.flow

import kotlin.jvm.internal.Ref

internal class CatchCollector<T>(
	@JvmField val downstream: FlowCollector<T?>,
	@JvmField val exceptionHandler: Ref.ObjectRef<Throwable?>
) : FlowCollector<T> {

	override suspend fun emit(value: T) {
		try {
			downstream.emit(value)
		} catch (e: Throwable) {
			exceptionHandler.element = e
			throw e
		}
	}
}
