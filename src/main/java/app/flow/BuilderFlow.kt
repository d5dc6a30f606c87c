/*
 * Holds the suspend block that AbstractFlow.collect runs on each collection.
 */
package app.flow

class BuilderFlow<T>(
	@JvmField internal val block: suspend FlowCollector<T>.() -> Unit
) : AbstractFlow<T>()
