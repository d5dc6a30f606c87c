package splash

import common.Event

class SplashSuccessCallback(private val viewModel: SplashViewModel) : (Any?) -> Unit {

    /**
     * The timer's Long is ignored; a success always emits one ad-result event.
     */
    override fun invoke(value: Any?) {
        this.viewModel.adResult.value = Event(Unit)
    }
}
