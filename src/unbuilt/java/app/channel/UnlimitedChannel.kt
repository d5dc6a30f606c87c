/*
 * Adds no logic to AbstractChannel; its four flag overrides all return true.
 */
package app.channel

internal class UnlimitedChannel<E>(
  onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {

  override val isBufferEmpty: Boolean get() = true
  override val isBufferFull: Boolean get() = true
  override val isSendNonSuspending: Boolean get() = true
  override val isReceiveNonSuspending: Boolean get() = true
}
