package app.main

import android.os.Bundle
import androidx.fragment.app.commit
import app.filter.CounterFilter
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
				// Replacing only when no fragment carries the tag keeps a repeated choice from
				// rebuilding the list.
				if (targetFragment == null) {
					// allowStateLoss lets the commit run after state is saved, though the replace
					// may then be lost on restore.
					activity.supportFragmentManager.commit(allowStateLoss = true) {
						replace(
							activity.binding.fragmentContainer.id,
							AllCounterListFragment(),
							fragmentTag
						)
					}
				}
			}

			is CounterFilter.GroupFilter -> {
				val groupId = filter.group.id
				// One tag per group, so choosing another group replaces the list.
				val fragmentTag = GroupCounterListFragment::class.java.simpleName + groupId
				val targetFragment = activity.supportFragmentManager.findFragmentByTag(fragmentTag)
				if (targetFragment == null) {
					activity.supportFragmentManager.commit(allowStateLoss = true) {
						replace(
							activity.binding.fragmentContainer.id,
							GroupCounterListFragment()
								.apply {
									arguments = Bundle().apply {
										// The group id travels in the arguments, which survive
										// fragment recreation.
										putLong("EXTRA_KEY_GROUP_ID", groupId)
									}
								},
							fragmentTag
						)
					}
				}
			}
		}
	}

}
