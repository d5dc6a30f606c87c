package splash

import androidx.lifecycle.u_2

import common.Event

import core.AppViewModel

class SplashViewModel : AppViewModel() {

    /**
     * The mutable backing field stays private and is exposed read-only through adResult.
     */
    private val _adResult: u_2<Event<Unit>> = u_2()

    val adResult: u_2<Event<Unit>>
        get() = _adResult
}
