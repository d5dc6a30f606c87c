package app.errors

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error end of an Rx save: logs the failure; the screen stays open so nothing is lost.
 */
class ErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // Handling the error here keeps RxJava from passing it on as an unhandled error.
        Timber.e(error)
    }
}
