package supplier

/**
 * The suppliers known to the app.
 */
object SupplierRegistry {
    /**
     * This list is always empty, so code iterating items never finds a supplier.
     */
    val items: List<ValueSupplier> = emptyList()
}
