package z2

import common.Event
import com.android.counter.click.score.presentation.ui.main.MainActivity

class OnAdClosedAction(
	@JvmField val activity: MainActivity
) : (Event<Unit>) -> Unit {

	override fun invoke(adClosedEvent: Event<Unit>) {
		// Acts only on non-null content, so the drawer closes once per event.
		if (adClosedEvent.getContentIfNotHandled() != null) {
			activity.closeDrawerIfOpen()
		}
	}

}
