/*
 * Main coroutine dispatcher that posts every dispatched block, and every resumption after a delay,
 * to the given Handler, so they run on that handler's thread.
 */
package app.crash

import android.os.Handler
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.Runnable

/**
 * Main-thread dispatcher over the given handler: dispatched work and delays are posted to it.
 */
@OptIn(InternalCoroutinesApi::class)
class MainThreadExceptionHandler(private val handler: Handler) : AbstractExceptionHandlerBase() {
    /**
     * Returns itself, so immediate dispatch still goes through handler.post instead of running in
     * place.
     */
    override val immediate: MainCoroutineDispatcher
        get() = this

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val resume = Runnable { continuation.resume(Unit) }
        handler.postDelayed(resume, timeMillis)
        // Removing the posted runnable on cancellation keeps a cancelled delay from staying queued
        // on the handler until its time comes.
        continuation.invokeOnCancellation { handler.removeCallbacks(resume) }
    }
}
