package supplier

/**
 * Something that supplies a value on request.
 */
interface ValueSupplier {
    /**
     * The return type is nullable, so callers have to handle null.
     */
    fun get(): Any?
}
