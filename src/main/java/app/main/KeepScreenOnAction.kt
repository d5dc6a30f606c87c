/*
 * Sets the window's keep-screen-on flag from a Boolean: true adds the flag and false clears it.
 */
package app.main

import android.view.WindowManager
import com.android.counter.click.score.presentation.ui.main.MainActivity

class KeepScreenOnAction(
	@JvmField val activity: MainActivity
) : (Boolean) -> Unit {

	override fun invoke(keepScreenOn: Boolean) {
		if (keepScreenOn) activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
		else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
	}

}
