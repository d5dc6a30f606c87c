package z2

import com.android.counter.click.score.presentation.ui.main.MainActivity

class ShowMessageAction(
	@JvmField val activity: MainActivity
) : (String?) -> Unit {

	override fun invoke(string: String?) {
		// Does nothing when the activity has no action bar.
		activity.supportActionBar?.setTitle(string)
	}

}
