package common

/**
 * Wraps a LiveData value that must be acted on once: the first reader gets the content, later
 * readers (e.g. after a configuration change) get null.
 */
open class Event<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        // This is set before returning, so only the first caller ever gets the content.
        handled = true
        return content
    }
}
