/*
 * Channel whose offer first tries the parent's delivery. When that reports OFFER_FAILED, it
 * appends the element to the shared queue as a Receive node, using a lock-free retry loop. On
 * close, cancelSenders walks the removed operations: it hands buffered elements to the
 * undelivered-element handler and fails waiting senders with the close cause.
 */
package app.channel

import java.util.ArrayList
import kotlinx.coroutines.channels.OFFER_FAILED
import kotlinx.coroutines.channels.OFFER_SUCCESS
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException

/**
 * Channel that queues an element when no receiver can take it at once.
 * 无接收者能立即接收时，将元素加入队列。
 */
internal class ArrayChannel<E>(
  onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {

  override val isBufferEmpty: Boolean get() = false
  override val isBufferFull: Boolean get() = false
  override val isSendNonSuspending: Boolean get() = true
  override val isReceiveNonSuspending: Boolean get() = true

  override fun offerInternal(element: E): Any {
    var result: Any
    while (true) {
      result = super.offerInternal(element)
      if (result === OFFER_SUCCESS) return OFFER_SUCCESS
      // Any result other than success or failure must be a ChannelClosed; this is checked after
      // the loop.
      if (result !== OFFER_FAILED) break
      // 没有等待的接收者：将元素追加到队列尾部，除非尾部已是接收者或关闭标记
      val sendBuffered = Receive(element)
      var receive: SendToken<*>?
      while (true) {
        // The tail is read again on every attempt, because addNext fails when another thread has
        // changed the tail in the meantime.
        val prev = queue.prevNode
        // A token at the tail blocks buffering: a ChannelClosed is returned, and any other token
        // makes the outer loop retry the parent's offer.
        if (prev is SendToken<*>) {
          receive = prev
          break
        }
        if (prev.addNext(sendBuffered, queue)) {
          receive = null
          break
        }
      }
      if (receive == null) return OFFER_SUCCESS
      if (receive is ChannelClosed<*>) return receive
    }
    if (result !is ChannelClosed<*>) {
      throw IllegalStateException("Invalid offerInternal result $result")
    }
    return result
  }

  override fun cancelSenders(receive: Any?, closed: ChannelClosed<*>) {
    var undeliveredException: UndeliveredElementException? = null
    when (receive) {
      null -> {
      }
      is ArrayList<*> -> {
        val list = receive
        var i = list.size - 1
        // Walks the list from last to first and folds each handler failure into one
        // UndeliveredElementException; for example, two failing elements give one exception with
        // the other failure attached as suppressed.
        while (-1 < i) {
          val element = list.get(i) as ChannelOperation

          undeliveredException = if (element is Receive<*>) {
            val onUndeliveredElement = onUndeliveredElement
            if (onUndeliveredElement == null)
              null
            else onUndeliveredElement.callUndeliveredElementCatchingException(
              (element as Receive<E>).element,
              undeliveredException
            )
          } else {
            element.resumeSendClosed(closed)
            undeliveredException
          }

          i--
        }
      }
      else -> {
        val element = receive as ChannelOperation
        undeliveredException = if (element is Receive<*>) {
          val onUndeliveredElement = onUndeliveredElement
          if (onUndeliveredElement == null) {
            null
          } else {
            onUndeliveredElement.callUndeliveredElementCatchingException(
              (element as Receive<E>).element,
              null
            )
          }
        } else {
          element.resumeSendClosed(closed)
          null
        }
      }
    }
    // Every sender is resumed and every handler runs before the collected failure is thrown.
    undeliveredException?.let { throw it }
  }
}
