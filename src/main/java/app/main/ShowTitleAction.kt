/*
 * Puts each emitted title into the main screen's action bar, and does nothing while there is no
 * action bar.
 */
package app.main

import com.android.counter.click.score.presentation.ui.main.MainActivity

class ShowTitleAction(
	@JvmField val activity: MainActivity
) : (String?) -> Unit {

	override fun invoke(title: String?) {
		activity.supportActionBar?.setTitle(title)
	}

}
