/*
 * Pairs a waiting element with the sender's suspended continuation. A receiver can take the
 * element and resume the sender, or a close can fail it.
 */
package app.channel

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.RESUME_TOKEN
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.hexAddress
import kotlinx.coroutines.internal.Symbol

// 等待发送的元素及其挂起的续体
internal open class SendValue<E>(
  @JvmField public val element: E,
  cont: CancellableContinuationImpl<Unit>
) : ChannelOperation() {

  @JvmField val cont: CancellableContinuation<Unit> = cont

  final override fun resumeSendClosed(closed: ChannelClosed<*>) {
    // With no close cause, the sender gets a new ClosedSendChannelException.
    cont.resumeWith(Result.failure(closed.closeCause ?: ClosedSendChannelException()))
  }

  final override fun tryResumeSend(): Symbol? {
    // tryResume returns null when the continuation is already resumed or cancelled; otherwise the
    // caller must still call completeResume.
    if (cont.tryResume(Unit, null) == null) return null
    return RESUME_TOKEN
  }

  final override fun toString(): String {
    return "${javaClass.simpleName}@$hexAddress($element)"
  }

  final override fun completeResume() = cont.completeResume()

  final override fun getElement(): E {
    return element
  }
}
