package z2

import android.os.Bundle
import androidx.fragment.app.commit
import filters.CounterFilter
import app.counter.list.AllCounterListFragment
import app.group.list.GroupCounterListFragment
import com.android.counter.click.score.presentation.ui.main.MainActivity

class ShowFragmentAction(
	@JvmField val activity: MainActivity
) : (CounterFilter) -> Unit {

	override fun invoke(filter: CounterFilter) {
		when (filter) {
			is CounterFilter.AllFilter -> {
				val fragmentTag = AllCounterListFragment::class.java.simpleName
				val targetFragment = activity.supportFragmentManager.findFragmentByTag(fragmentTag)
				// Adding only when no fragment carries the tag keeps repeated calls from stacking
				// copies.
				if (targetFragment == null) {
					// allowStateLoss lets the commit run after state is saved, though the add may
					// then be lost on restore.
					activity.supportFragmentManager.commit(allowStateLoss = true) {
						add(
							activity.binding.startFrame.id,
							AllCounterListFragment(),
							fragmentTag
						)
					}
				}
			}

			is CounterFilter.GroupFilter -> {
				val fragmentTag = GroupCounterListFragment::class.java.simpleName
				val targetFragment = activity.supportFragmentManager.findFragmentByTag(fragmentTag)
				if (targetFragment == null) {
					val groupId = filter.group.id
					activity.supportFragmentManager.commit(allowStateLoss = true) {
						add(
							activity.binding.startFrame.id,
							GroupCounterListFragment()
								.apply {
									arguments = Bundle().apply {
										// The group id travels in the arguments, which survive
										// fragment recreation.
										putLong("EXTRA_KEY_GROUP_ID", groupId)
									}
								}
						)
					}
				}
			}
		}
	}

}
