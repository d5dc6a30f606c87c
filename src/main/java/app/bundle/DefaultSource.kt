package app.bundle

import source.ValueSource
import supplier.SupplierRegistry
import supplier.ValueSupplier

open class DefaultSource : ValueSupplier {
    companion object {
        @JvmField
        val instance: DefaultSource = DefaultSource()
    }

    /**
     * The registry list is read but unused; the result comes from the current ValueSource value.
     */
    override fun get(): Any? {
        val items: List<*> = SupplierRegistry.items
        return ValueSource.instance.current().value()
    }
}
