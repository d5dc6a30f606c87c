/*
 * Ignores the error value and emits one ad-result event to the view model.
 */
package splash

import common.Event

class SplashFailureCallback(private val viewModel: SplashViewModel) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        this.viewModel.adResult.value = Event(Unit)
    }
}
