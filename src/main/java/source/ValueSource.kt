package source

/**
 * Holds the current value that DefaultSource supplies.
 */
class ValueSource {
    /**
     * A single snapshot holding null, created once, so current() always returns that same
     * instance.
     */
    private val current = Snapshot(null)

    fun current(): Snapshot = current

    class Snapshot(private val value: Any?) {
        fun value(): Any? = value
    }

    companion object {
        @JvmField
        val instance = ValueSource()
    }
}
