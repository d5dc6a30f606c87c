/*
 * Reacts to a splash ad-result event. When the event still has unhandled content and the
 * application is App, it posts a request to the main thread to show an app-open ad, with a
 * SplashNavigator as the listener.
 */
package splash

import android.os.Handler
import android.os.Looper

import com.android.counter.click.score.presentation.App
import com.android.counter.click.score.presentation.ui.splash.SplashActivity

import common.Event

class SplashAdResultCallback(private val activity: SplashActivity) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        // Any argument that is not an Event throws a ClassCastException here, and a null argument
        // fails the cast as well.
        if ((event as Event<*>).getContentIfNotHandled() != null) {
            val splashNavigator = SplashNavigator(this.activity)
            (this.activity.application as? App)?.let {
                Handler(Looper.getMainLooper()).post {
                    it.appOpenAdManager.showAdIfAvailable(
                        this.activity,
                        splashNavigator
                    )
                }
            }
        }
    }
}
