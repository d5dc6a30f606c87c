package testutil

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper while the database works on its own threads, until the condition holds.
 */
fun waitFor(timeoutMs: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        // The condition is checked before the time, so a condition already true never times out. A
        // timeout throws IllegalStateException.
        check(System.currentTimeMillis() < end) { "condition not met in ${timeoutMs}ms" }
        // Real sleep lets the database threads run. idleFor then advances the looper clock and
        // runs what is due.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}

/**
 * Gives background work a moment of real time and runs what it posted to the main looper.
 */
fun settle(millis: Long = 300) {
    val end = System.currentTimeMillis() + millis
    // This always takes the full time, even when nothing is pending.
    while (System.currentTimeMillis() < end) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}
