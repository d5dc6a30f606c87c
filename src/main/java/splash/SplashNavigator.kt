package splash

import android.content.Intent

import com.android.counter.click.score.presentation.ui.main.MainActivity
import com.android.counter.click.score.presentation.ui.splash.SplashActivity

import common.AppOpenAdManager

/**
 * SplashNavigator implements the navigation logic after the splash screen ads are shown.
 * It's responsible for moving from SplashActivity to MainActivity.
 * @param activity The SplashActivity instance, used as the context for starting the new activity.
 */
class SplashNavigator(private val activity: SplashActivity) : AppOpenAdManager.AppOpenAdListener {
    /**
     * Clearing the task drops SplashActivity from the back stack, so back from MainActivity leaves
     * the app instead of returning to the splash.
     */
    override fun navigateToMain() {
        val intent = Intent(activity, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        activity.startActivity(intent)
        activity.finish()
    }
}
