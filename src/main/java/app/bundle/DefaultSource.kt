package app.bundle

import source.ValueSource
import supplier.ValueSupplier

open class DefaultSource : ValueSupplier {
    companion object {
        @JvmField
        val instance: DefaultSource = DefaultSource()
    }

    /**
     * The result comes from the current ValueSource value.
     */
    override fun get(): Any? {
        return ValueSource.instance.current().value()
    }
}
