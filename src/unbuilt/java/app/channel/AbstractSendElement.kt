/*
 * List node that acts as a send token whose resume token is fixed at OFFER_SUCCESS. Subclasses may
 * add an undelivered-element handler and must handle closing.
 */
package app.channel

import kotlinx.coroutines.channels.OFFER_SUCCESS
import kotlinx.coroutines.internal.LockFreeLinkedListNode

internal abstract class AbstractSendElement<E> : LockFreeLinkedListNode(), SendToken<E> {

  final override fun resumeToken(): Any = OFFER_SUCCESS

  open fun onUndeliveredElement(value: E): ((Throwable) -> Unit)? = null

  abstract fun resumeReceiveClosed(closed: ChannelClosed<*>)
}
