/*
 * Implements StringProvider by delegating plain and formatted resource lookups to the held Android
 * Context's getString overloads.
 */
package app.counter.data

import android.content.Context

class ContextStringProvider(private val context: Context) : StringProvider {
    override fun getString(resId: Int): String {
        return context.getString(resId)
    }

    override fun format(resId: Int, vararg formatArgs: Any?): String {
        return context.getString(resId, *formatArgs)
    }
}
