/*
 * Koin bindings for the Room database and its DAOs. The database is built once, with a
 * DatabaseCallback given the default group, and each DAO single is taken from that one database.
 */
package app.di

import android.content.Context
import androidx.room.Room
import com.android.counter.click.score.data.db.AppDatabase
import com.android.counter.click.score.data.dao.CounterDao
import com.android.counter.click.score.data.dao.GroupDao
import model.GroupItem
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import zodani.counter.click.score.R

val dataModule = module {
    single<AppDatabase> {
        val application = androidApplication()

        // The default group is resolved before the builder runs, by the same qualifier its single
        // below is declared with.
        val defaultGroup = get<GroupItem>(StringQualifier("DefaultGroup"))

        Room.databaseBuilder(application, AppDatabase::class.java, "database-name")
            .addCallback(DatabaseCallback(this, defaultGroup))
            .build()
    }

    single(StringQualifier("DefaultGroup")) {
        val context = get<Context>()
        val defaultGroupName = context.getString(R.string.default_group_name)
        // Both timestamps share one value, taken when this single is first resolved.
        val now = System.currentTimeMillis()
        GroupItem(
            id = 1,
            name = defaultGroupName,
            createdAt = now,
            updatedAt = now
        )
    }

    single<CounterDao> { get<AppDatabase>().counterDao() }

    single<GroupDao> { get<AppDatabase>().groupDao() }
}
