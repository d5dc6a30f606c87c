/*
 * Coroutine exception handler that acts only on API 26–27. There it passes an uncaught coroutine
 * exception to the thread's uncaught-exception pre-handler, which it finds once by reflection and
 * then caches. On other versions the exception is ignored.
 */
package app.crash

import android.os.Build
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier

class CrashHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    // Holds `this` until the reflective lookup has run, then the found method or null.
    @Volatile private var _preHandler: Any? = this

    private val preHandler: Method? get() {
        var thisValue = _preHandler
        // Any value other than this means the lookup has already run. A null result is cached as
        // well, so a failed lookup is not retried.
        if (thisValue !== this) return thisValue as Method?
        thisValue = try {
            Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                .takeIf {
                    // Only a public static method is accepted, because it is invoked with a null
                    // receiver.
                    Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers)
                }
        } catch (e: Throwable) { null }
        _preHandler = thisValue
        return thisValue
    }
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in 26..27) {
            (preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler)?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
