package splash

import androidx.lifecycle.MutableLiveData

import common.Event

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import ui.base.AppViewModel

class SplashViewModel : AppViewModel() {

    /**
     * The backing field stays private and is exposed through adResult.
     */
    private val _adResult: MutableLiveData<Event<Unit>> = MutableLiveData()

    val adResult: MutableLiveData<Event<Unit>>
        get() = _adResult

    init {
        // The splash shows for a moment, then the timer's tick (or an error) moves on.
        closeables.add(
            Single.timer(SPLASH_DELAY_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(SplashSuccessCallback(this)::invoke, SplashFailureCallback(this)::invoke)
        )
    }

    companion object {
        const val SPLASH_DELAY_MS = 1500L
    }
}
