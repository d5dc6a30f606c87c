/*
 * Receiving side of a channel: a suspending hasNext, cancellation with an optional cause, and
 * iteration.
 */
package app.channel

import java.util.concurrent.CancellationException

public interface ReceiveChannel<out E> {
  public suspend fun hasNext(): ChannelResult<E>

  public fun cancel(cause: CancellationException?)

  public operator fun iterator(): AbstractChannel.ElementIterator<out E>
}
