package app.filter

import model.GroupItem

/**
 * Which counters the main screen lists: all of them, or those of one group.
 */
sealed class CounterFilter {
    object AllFilter : CounterFilter()

    /**
     * A data class, so two filters on equal groups compare equal.
     */
    data class GroupFilter(val group: GroupItem) : CounterFilter()
}
