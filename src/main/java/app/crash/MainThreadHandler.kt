/*
 * Builds asynchronous Handlers for a Looper, using reflection to reach the Handler APIs. It also
 * creates one for the main looper when the object is first used. Any failure while building that
 * instance leaves it null instead of throwing.
 */
package app.crash

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {
    private val mainThreadExceptionHandler: AbstractExceptionHandlerBase? = runCatching {
        MainThreadExceptionHandler(
            createHandler(Looper.getMainLooper()),
        )
    }
        .getOrNull()

    // Creates an asynchronous handler for the looper, falling back to a plain one.
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // From API 28 Handler.createAsync is available, and it is called reflectively here.
        return if (Build.VERSION.SDK_INT >= 28) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            val asyncConst = try {
                // Below API 28 this looks up the (Looper, Callback, boolean) constructor, where
                // true marks messages asynchronous. If it is missing, a plain synchronous Handler
                // is used.
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java,
                )
            } catch (e: NoSuchMethodException) {
                null
            }
            if (asyncConst != null) {
                asyncConst.newInstance(looper, null, true)
            } else {
                Handler(looper)
            }
        }
    }

    @Volatile  private var choreographer: Choreographer? = null
}
