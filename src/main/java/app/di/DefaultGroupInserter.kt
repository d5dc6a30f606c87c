/*
 * Inserts the given group through the GroupDao that the Koin scope resolves each time insert is
 * called.
 */
package app.di

import com.android.counter.click.score.data.dao.GroupDao
import model.GroupItem
import org.koin.core.scope.Scope

class DefaultGroupInserter(
    private val scope: Scope,
    private val defaultGroup: GroupItem,
) {
    suspend fun insert() {
        scope.get<GroupDao>().insertGroup(defaultGroup)
    }
}
