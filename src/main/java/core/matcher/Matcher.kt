/*
 * Declares a matcher that tests any value and requires its own hashCode.
 */
package core.matcher

interface Matcher<T> {
    fun matches(value: Any?) : Boolean

    override fun hashCode(): Int
}
