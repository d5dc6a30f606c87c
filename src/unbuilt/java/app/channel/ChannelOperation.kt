/*
 * List node for a pending send: it can be resumed, failed by a close, asked for its element and
 * given a completion hook.
 */
package app.channel

import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.Symbol

internal abstract class ChannelOperation() : LockFreeLinkedListNode() {
  abstract fun resumeSendClosed(closed: ChannelClosed<*>)
  abstract fun tryResumeSend(): Symbol?
  open fun onCompleted() {}
  abstract fun completeResume()
  abstract fun getElement(): Any?
}
