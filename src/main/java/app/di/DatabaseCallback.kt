/*
 * Seeds a newly created Room database with a default group, doing the insert on its own single
 * worker thread.
 */
package app.di

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import model.GroupItem
import org.koin.core.scope.Scope

class DatabaseCallback(
    private val scope: Scope,
    private val defaultGroup: GroupItem,
) : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        Executors.newSingleThreadExecutor()
            .apply {
                execute {
                    // runBlocking lets the suspend insert run on this worker thread, which blocks
                    // until the insert finishes.
                    runBlocking { DefaultGroupInserter(scope, defaultGroup).insert() }
                }
                // The insert already queued still runs; then the worker thread ends.
                shutdown()
            }
    }
}
