/*
 * A remove that finds the node already gone returns false without calling onCompleted. A handler
 * that throws is passed to the continuation context's exception handler instead of propagating.
 */
package app.channel

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException

/**
 * Send element that passes its element to [onUndeliveredElement] when it is removed.
 */
internal class UndeliveredSend<E>(
  element: E,
  cont: CancellableContinuationImpl<Unit>,
  val onUndeliveredElement: (E) -> Unit
) : SendValue<E>(element, cont) {

  override fun onCompleted() {
    this@UndeliveredSend.onUndeliveredElement.let { onUndeliveredElement->
      val context = cont.context
      val handler = onUndeliveredElement
      handler.callUndeliveredElementCatchingException(element, null)?.let { ex ->
        handleCoroutineException(context, ex)
      }
    }
  }

  override fun remove(): Boolean {
    if (!super.remove()) return false
    onCompleted()
    return true
  }
}
