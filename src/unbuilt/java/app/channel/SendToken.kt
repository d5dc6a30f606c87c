/*
 * Contract for the resumable side of a send: an attempt that returns a Symbol or null, a
 * completion that takes the value, and a resume token.
 */
package app.channel

import kotlinx.coroutines.internal.Symbol

/**
 * 发送方通过[tryResumeSend]和[completeResumeSend]恢复的一端。
 */
public interface SendToken<E> {
  public fun tryResumeSend(idempotent: Any?): Symbol?

  // 完成恢复发送
  public fun completeResumeSend(value: E)

  public fun resumeToken(): Any
}
