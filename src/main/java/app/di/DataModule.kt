package app.di

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.android.counter.click.score.data.db.AppDatabase
import com.android.counter.click.score.data.dao.CounterDao
import com.android.counter.click.score.data.dao.GroupDao
import model.GroupItem
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import zodani.counter.click.score.R

val dataModule = module {
    single<AppDatabase> {
        // Any failure to resolve Application is rethrown as Koin's missing-context error, dropping
        // the original exception.
        val application =
            try {
                get<Application>()
            } catch (e: Exception) {
                throw MissingAndroidContextException(
                    "Can't resolve Application instance. "
                        + "Please use androidContext() function in your KoinApplication configuration."
                )
            }

        // The qualifier must match the one the DefaultGroup single is registered under, or
        // resolution fails.
        val defaultGroup = get<GroupItem>(StringQualifier("DefaultGroup"))

        // The builder is created once per Koin container because this is a single.
        Room.databaseBuilder(application, AppDatabase::class.java, "database-name")
            .addCallback(DatabaseCallback(this, defaultGroup))
            .build()
    }

    single(StringQualifier("DefaultGroup")) {
        val context = get<Context>()
        val defaultGroupName = context.getString(R.string.default_group_name)
        val now = System.currentTimeMillis()
        // The fixed id of 1 identifies the default group; both timestamps share one reading so
        // they start equal.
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
