package app.edit

import app.counter.edit.EditCounterViewModel
import common.Event
import io.reactivex.rxjava3.functions.Action

/**
 * Completion of the edit screen's save: tells the screen (from the IO thread) that it may close.
 */
class CounterSavedConsumer(private val viewModel: EditCounterViewModel) : Action {
    override fun run() {
        // postValue is used because setValue may only be called on the main thread.
        viewModel.savedEvent.postValue(Event(Unit))
    }
}
