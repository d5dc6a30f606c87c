package splash

import common.Event

class SplashSuccessCallback(private val viewModel: SplashViewModel) : (Any?) -> Unit {

    /**
     * The cast only checks the type; the Long itself is ignored, and a success always emits one
     * ad-result event.
     */
    override fun invoke(value: Any?) {
        value as Long
        this.viewModel.adResult.value = Event(Unit)
    }
}
