/*
 * Abstracts string resource lookup by id, plain or with format arguments.
 */
package app.counter.data

interface StringProvider {
    fun getString(resId: Int): String
    fun format(resId: Int, vararg formatArgs: Any?): String
}
